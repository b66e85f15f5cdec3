/*
 * Loads the data a check-item list screen needs and hands each result to an IGIAQSCView. Template
 * and batch rows are read through GroupInspectionMgr.getList with a where-clause and its
 * arguments, and only the first row is passed on. The check-item list is built on an IO thread for
 * template type AQSCJC and delivered on the main thread. Every callback first checks hasView(), so
 * a result that arrives after the view has detached is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.aqsc;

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

public class GIAQSCPresenter extends BasePresenter<IGIAQSCView> {
    /**
     * Queries GITemplateTab rows that match both ids. The string array holds the where-clause
     * followed by its two arguments, in placeholder order. A null or empty result triggers no view
     * callback.
     */
    public void getTemplateInfo(Context context, final String batchId, final String templateId) {
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> list) {
                        if (ListUtils.isNotEmpty(list) && hasView()) {
                            getView().getTemplateInfoResult(list.get(0));
                        }
                    }
                }, context),
                new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ?", batchId, templateId});
    }

    /**
     * Follows the same pattern for GIBatchTab, matched on the batch id alone, and passes only
     * list.get(0) to the view.
     */
    public void getBatchInfo(Context context, final String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class,
                new ProgressSubscriber(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    @Override
                    public void onNext(List<GIBatchTab> list) {
                        if (ListUtils.isNotEmpty(list) && hasView()) {
                            getView().getBatchInfoResult(list.get(0));
                        }
                    }
                }, context),
                new String[]{"groupInspectBatchId = ?" , batchId});
    }

    /**
     * getCheckItemListPublic runs inside subscribe, so subscribeOn(Schedulers.io()) keeps that
     * work off the main thread. observeOn then moves onNext back to the main thread before the
     * view is touched.
     */
    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {
        Observable.create(new ObservableOnSubscribe<GICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GICheckItemListBean> e) throws Exception {
                GICheckItemListBean beans = GroupInspectionMgr.getInstance().getCheckItemListPublic(GITemplateTypeEnum.AQSCJC.getCode(),batchId,templateId,keyWord);
                // Emits exactly one bean and then completes. If getCheckItemListPublic throws,
                // Observable.create routes the exception to the subscriber's onError, and
                // getListResult is not called.
                e.onNext(beans);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber(new SubscriberOnNextListener<GICheckItemListBean>() {
                    @Override
                    public void onNext(GICheckItemListBean beans) {
                        if (hasView()) {
                            getView().getListResult(beans);
                        }
                    }
                }, context));
    }
}
