/*
 * Reads locally stored third-party inspection data through ThirdInspectionMgr and passes results
 * to the attached view: check items for an id, one page of questions whose noticeFlag is "0", and
 * a batch record. Each query wraps its callback in a ProgressSubscriber and checks hasView before
 * delivering, so results that arrive after the view has detached are dropped. pageIndex is the
 * only state, and it carries over between loadData calls.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticelist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

/**
 * introduce: 第三方巡检-通知整改列表
 */
public class TIQuestionNoticeListPresenter extends BasePresenter<ITIQuestionNoticeListView> {

    /**
     * Starts at 1. A refresh resets it, loading more increments it before the request, and a
     * failed load-more rolls it back.
     */
    private int pageIndex = 1;//当前页数

    /**
     * 获取工序检查点数据
     */
    public void getCheckItemData(Context context, String templateId) {
        // The templateId argument is bound to the busCheckItemId placeholder in the where clause.
        ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, new ProgressSubscriber<List<TICheckItemTab>>(
                new SubscriberOnNextListener<List<TICheckItemTab>>() {
                    @Override
                    public void onNext(List<TICheckItemTab> data) {
                        if (hasView()) {
                            getView().getCheckItemDataResult(data);
                        }
                    }
                }, context), "busCheckItemId = ?", templateId);
    }

    /**
     * 获取巡检列表数据
     */
    public void loadData(Context context, final boolean isRefresh, TICheckItemTab data) {
        // For example, after pages 1 and 2 are loaded a load-more asks for page 3. If that fails,
        // onError puts pageIndex back to 2, so the next attempt asks for page 3 again.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // Filters on batch, template, check item and noticeFlag "0", newest first. data must be
        // non-null because its ids are read here.
        ThirdInspectionMgr.getInstance().getList(TIQuestionTab.class, pageIndex, new ProgressSubscriber<List<TIQuestionTab>>(
                        new SubscriberOnNextListener<List<TIQuestionTab>>() {
                            @Override
                            public void onNext(List<TIQuestionTab> data) {
                                if (hasView()) {
                                    getView().loadDataResult(isRefresh, data);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                // A failed refresh leaves pageIndex at 1, so only load-more
                                // failures need rolling back.
                                if (!isRefresh) pageIndex -= 1;
                            }
                        }, context),
                "thirdInspectBatchId = ? and thirdInspectTemplateId = ? and busCheckItemId = ? and noticeFlag = ? order by createTime desc",
                data.thirdInspectBatchId,
                data.thirdInspectTemplateId,
                data.busCheckItemId,
                "0");
    }

    /**
     * 获取第三方巡检批次信息
     *
     * @param batchId 批次id
     */
    public void getBatchInfo(Context context, String batchId) {
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<List<TIBatchTab>>(
                new SubscriberOnNextListener<List<TIBatchTab>>() {
                    @Override
                    public void onNext(List<TIBatchTab> data) {
                        // Only the first matching batch is passed on; an empty result produces no
                        // view callback at all.
                        if (ListUtils.isNotEmpty(data) && hasView()) {
                            getView().getBatchInfoResult(data.get(0));
                        }
                    }


                }, context), "thirdInspectBatchId = ?", batchId);
    }
}
