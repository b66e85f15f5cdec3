/*
 * Loads the data for the JFXMGL check-item screen and hands it to IGIJFXMView. Template and batch
 * rows are queried from GroupInspectionMgr by id, using a selection string and its arguments. The
 * item list is built on an IO thread and delivered on the main thread. Every callback first checks
 * hasView, so results that arrive after the view has detached are dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfxm;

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

public class GIJFXMPresenter extends BasePresenter<IGIJFXMView> {

    /** 获取模板详情 */
    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // The array holds the selection followed by its arguments in order. Only the first
        // matching row is passed on, and an empty result calls nothing.
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class, new ProgressSubscriber<List<GITemplateTab>>(new SubscriberOnNextListener<List<GITemplateTab>>() {
            @Override
            public void onNext(List<GITemplateTab> result) {
                if (ListUtils.isNotEmpty(result) && hasView()) {
                    getView().getTemplateInfoResult(result.get(0));
                }
            }
        }, context), new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId, templateId});
    }

    /** 获取批次详情 */
    public void getBatchInfo(Context context, String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<List<GIBatchTab>>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> result) {
                // Same first-row rule as the template query. With no matching row,
                // getBatchInfoResult is never called and the score row keeps its layout default.
                if (ListUtils.isNotEmpty(result) && hasView()) {
                    getView().getBatchInfoResult(result.get(0));
                }
            }
        }, context), new String[]{"groupInspectBatchId = ?", batchId});
    }

    /** 获取列表 */
    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                // getCheckItemListPublic runs on the IO scheduler, so it may block; its single
                // result and the completion are then observed on the main thread.
                GICheckItemListBean result = GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.JFXMGL.getCode(), batchId, templateId, keyWord);
                e.onNext(result);
                e.onComplete();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<GICheckItemListBean>(new SubscriberOnNextListener<GICheckItemListBean>() {
            @Override
            public void onNext(GICheckItemListBean result) {
                // The view may have gone during the background work, hence the check before
                // delivering.
                if (hasView()) {
                    getView().getListResult(result);
                }
            }
        }, context));
    }
}
