/*
 * Loads the data for the PGJF check-item screen and hands each result to the attached view.
 * Template and batch rows are read through ThirdInspectionMgr.getList with a selection string
 * followed by its arguments. The check-item list is built on an io thread and delivered on the
 * main thread. Every callback checks hasView first, so a result that arrives after the view has
 * gone is dropped.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.pgjf;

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

public class TIPGJFPresenter extends BasePresenter<ITIPGJFView> {
    public void getTemplateInfo(Context context, String batchId, String templateId) {
        // Only the first matching template row is passed on; an empty result calls nothing on the
        // view.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<List<TITemplateTab>>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> list) {
                if (ListUtils.isNotEmpty(list) && hasView())
                    getView().getTemplateInfoResult(list.get(0));
            }
        }, context), new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId});
    }

    public void getBatchInfo(Context context, String batchId){
        // Same pattern keyed by batch id alone; the first matching row is passed on.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<List<TIBatchTab>>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> list) {
                if (ListUtils.isNotEmpty(list) && hasView())
                    getView().getBatchInfoResult(list.get(0));
            }
        }, context), new String[]{"thirdInspectBatchId = ?", batchId});
    }

    public void getList(Context context, final String batchId, final String tempateId, final String keyWord) {
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> emitter) throws Exception {
                // Runs on the io thread; the bean is built by ThirdInspectionMgr for the PGJF type
                // with the given ids and keyword.
                TICheckItemListBean bean = ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.PGJF.getCode(), batchId, tempateId, keyWord);
                emitter.onNext(bean);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<TICheckItemListBean>(new SubscriberOnNextListener<TICheckItemListBean>() {
                    @Override
                    public void onNext(TICheckItemListBean bean) {
                        if (hasView())
                            getView().getListResult(bean);
                    }
                }, context));
    }
}
