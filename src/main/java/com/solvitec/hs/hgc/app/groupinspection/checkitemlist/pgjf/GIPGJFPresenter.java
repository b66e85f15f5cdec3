/*
 * Loads the data for the 评估加分 check-item page and hands it to the attached view. The template and
 * batch queries go through GroupInspectionMgr.getList with a String array: the where-clause first,
 * then its arguments in order. Only the first row is delivered, and an empty result gives no
 * callback. getList builds the item list off the main thread and delivers it on the main thread.
 * Each delivery first checks hasView, so a result that arrives after the view is gone is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.pgjf;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GIPGJFPresenter extends BasePresenter<IGIPGJFView> {


    /**
     * 获取巡检模板
     * @param context 上下文
     */
    public void getTemplateInfo(Context context, final String batchId, final String templateId) {
        // Looks up the template by both batch id and template id. An empty result leaves the
        // activity's templateTab null.
        GroupInspectionMgr.getInstance().getList(
                GITemplateTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> list) {
                        if (ListUtils.isNotEmpty(list)) {
                            if (GIPGJFPresenter.this.hasView()) GIPGJFPresenter.this.getView().getTemplateInfoResult(list.get(0));
                        }
                    }
                }, context),
                new String[] {
                        "groupInspectBatchId = ? and groupInspectTemplateId = ?",
                        batchId, templateId });
    }

    /**
     * Same pattern as getTemplateInfo, but it matches on batch id alone and delivers the first
     * batch row.
     */
    public void getBatchInfo(Context context, final String batchId) {
        GroupInspectionMgr.getInstance().getList(
                GIBatchTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> list) {
                        if (ListUtils.isNotEmpty(list)) {
                            if (GIPGJFPresenter.this.hasView()) GIPGJFPresenter.this.getView().getBatchInfoResult(list.get(0));
                        }
                    }
                }, context),
                new String[] {
                        "groupInspectBatchId = ?", batchId });
    }

    public void getList(Context context, String batchId, final String templateId, final String keyWord) {
        // Copies the parameter into a final local so the anonymous subscriber can capture it.
        final String finalBatchId = batchId;
        // Emits exactly one bean and then completes. The build runs on Schedulers.io and the
        // result is observed on the Android main thread, so getListResult can update views
        // directly.
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                GICheckItemListBean bean = GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.PGJF.getCode(), finalBatchId, templateId, keyWord);
                e.onNext(bean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ProgressSubscriber(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean bean) {
                        // The result is dropped if the view has detached.
                        if (GIPGJFPresenter.this.hasView()) GIPGJFPresenter.this.getView().getListResult(bean);
                    }
                }, context));
    }
}
