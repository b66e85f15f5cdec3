/*
 * Loads data for the check item screen and passes each result to the attached view. Template and
 * batch records are read through ThirdInspectionMgr's getList using a placeholder where-clause
 * whose arguments follow in order. Only the first matching row is delivered. The item list is
 * built by getCheckItemListPublic on an io thread and delivered on the main thread. Every callback
 * checks hasView first, so a result that arrives after the view is gone is dropped.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfdq;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TIJFDQPresenter extends BasePresenter<ITIJFDQView> {
    public void getTemplateInfo(Context context, final String batchId, final String templateId) {
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> list) {
                // When no row matches, the view is not called and keeps whatever it showed before.
                if (ListUtils.isNotEmpty(list) && hasView()) {
                    getView().getTemplateInfoResult(list.get(0));
                }
            }
        }, context), "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId);
    }

    public void getBatchInfo(Context context, final String batchId) {
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> list) {
                if (ListUtils.isNotEmpty(list) && hasView()) {
                    getView().getBatchInfoResult(list.get(0));
                }
            }
        }, context), "thirdInspectBatchId = ?", batchId);
    }

    public void getList(Context context, final String batchId, final String templateId, final String keyWord) {
        // Each call starts a new one-shot stream that emits a single list bean and then completes.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> emitter) throws Exception {
                // The query type is fixed to the JFDQGL template type, the same code the activity
                // gives its adapter and question list.
                emitter.onNext(ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.JFDQGL.getCode(), batchId, templateId, keyWord));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<TICheckItemListBean>(new SubscriberOnNextListener<TICheckItemListBean>() {
            @Override
            public void onNext(TICheckItemListBean bean) {
                if (hasView()) {
                    getView().getListResult(bean);
                }
            }
        }, context));

    }
}
