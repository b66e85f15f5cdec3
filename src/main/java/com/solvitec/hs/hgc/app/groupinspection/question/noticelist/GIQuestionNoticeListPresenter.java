/*
 * Loads group-inspection data through GroupInspectionMgr and hands each result to the view. It can
 * fetch check items by id, the batch by id, and a page of questions for one check item whose
 * noticeFlag is "0", newest first. Each query gets a ProgressSubscriber whose onNext forwards
 * results only while a view is attached. pageIndex is the paging state shared between calls: a
 * refresh resets it to 1, a load-more advances it, and a failed load-more rolls it back.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticelist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class GIQuestionNoticeListPresenter extends BasePresenter<IGIQuestionNoticeListView> {

    /**
     * 页面号码
     */
    private int pageIndex = 1;

    /**
     * 获取分项工程数据
     *
     * @param context
     * @param busCheckItemId 分项工程ID
     */
    public void getCheckItemData(Context context ,String busCheckItemId) {
        GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, new ProgressSubscriber<List<GICheckItemTab>>(new SubscriberOnNextListener<List<GICheckItemTab>>() {
            @Override
            public void onNext(List<GICheckItemTab> list) {
                if (hasView()) getView().getCheckItemDataResult(list);
            }
        },context),"busCheckItemId = ?", busCheckItemId);
    }

    /**
     * 获取批次数据
     *
     * @param context
     * @param groupInspectBatchId 批次ID
     */
    public void getBatchInfo(Context context ,String groupInspectBatchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<List<GIBatchTab>>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> list) {
                // Only the first matching row is reported, and an empty result produces no
                // callback at all.
                if (ListUtils.isNotEmpty(list) && hasView()) getView().getBatchInfoResult(list.get(0));
            }
        },context),"groupInspectBatchId = ?", groupInspectBatchId);
    }


    /**
     * 取数据
     *
     * @param context
     * @param isRefresh 是否刷新
     */
    public void loadData(Context context, final boolean isRefresh, GICheckItemTab checkItemTab) {
        // Example: after pages 1 and 2 have loaded, a load-more requests page 3, while a refresh
        // goes back to page 1.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        //分页查询  条件 闭包未通知
        GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, pageIndex,
                new ProgressSubscriber<List<GIQuestionTab>>(new SubscriberOnNextListener<List<GIQuestionTab>>() {
                    @Override
                    public void onNext(List<GIQuestionTab> list) {
                        // isRefresh is passed through so the view can tell a first page from a
                        // following one.
                        if (hasView()) getView().loadDataResult(isRefresh, list);

                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // A failed load-more steps back so the next attempt requests the same page
                        // again. A failed refresh leaves pageIndex at 1.
                        if (!isRefresh) pageIndex -= 1;
                    }
                },context),
                "groupInspectBatchId = ? and groupInspectTemplateId = ? and busCheckItemId = ? and noticeFlag = ? order by createTime desc",
                checkItemTab.groupInspectBatchId, checkItemTab.groupInspectTemplateId, checkItemTab.busCheckItemId, "0");

    }

}
