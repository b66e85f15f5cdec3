/*
 * Loads the data for the check-item screen and hands each result to the attached view. Template
 * and batch rows are queried through GroupInspectionMgr.getList with a selection array: its first
 * element is the where clause and the remaining elements fill its placeholders. Only the first row
 * is passed on, and an empty result produces no callback. The item list is built by
 * getCheckItemListPublic for the ZBGLXW type. Each callback checks hasView, so a result that
 * arrives after the view detaches is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zbgl;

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

public class GIZBGLPresenter extends BasePresenter<IGIZBGLView> {

    /**
     * 获取现在模块信息
     */
    public void getTemplateInfo(Context context, String batchId, String templateId) {
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> templateTabList) {
                        if (ListUtils.isNotEmpty(templateTabList) && hasView()) {
                            getView().getTemplateInfoResult(templateTabList.get(0));
                        }
                    }
                }, context),
                new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId, templateId});
    }

    /**
     * Same query pattern as getTemplateInfo, filtered by batch id only; the first row decides
     * score visibility on the screen.
     */
    public void getBatchInfo(Context context, String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> batchTabList) {
                        if (ListUtils.isNotEmpty(batchTabList) && hasView()) {
                            getView().getBatchInfoResult(batchTabList.get(0));
                        }
                    }
                }, context),
                new String[]{"groupInspectBatchId = ?", batchId});
    }


    public void getList(Context context, String batchId, String templateId, String keyWord) {
        // The list query runs inside subscribe on Schedulers.io, and observeOn moves onNext to the
        // main thread so getListResult can touch views.
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {

            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                // keyWord is passed unchanged; the screen sends an empty string for an unfiltered
                // list.
                e.onNext(GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.ZBGLXW.getCode(),
                        batchId, templateId, keyWord));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<GICheckItemListBean>(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean bean) {
                        if (hasView()) {
                            getView().getListResult(bean);
                        }
                    }
                }, context));
    }
}
