/*
 * Loads the data for the check item screen and passes each result to the attached view. The
 * template and batch lookups go through ThirdInspectionMgr.getList with a where clause and its
 * arguments, and only the first row is used. The list lookup builds the full check item bean on an
 * io thread and delivers it on the main thread. Every callback checks hasView first, since the
 * screen may be gone when a load finishes.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx;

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

public class TIZLFXPresenter extends BasePresenter<ITIZLFXView> {

    //获取模块
    public void getTemplateInfo(Context context, final String batchId, final String templateId) {

        // The array holds a where clause followed by its arguments in placeholder order: batch id,
        // then template id.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<List<TITemplateTab>>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> result) {
                // An empty result is dropped without any callback, so the view keeps whatever it
                // showed before.
                if (ListUtils.isNotEmpty(result) && hasView()) {
                    getView().getTemplateInfoResult(result.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId});

    }

    //获取批次信息
    public void getBatchInfo(Context context, final String batchId) {

        // Same query shape as getTemplateInfo, but filtered by batch id alone; only the first
        // matching batch is reported.
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<List<TIBatchTab>>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> result) {
                if (ListUtils.isNotEmpty(result) && hasView()) {
                    getView().getBatchInfoResult(result.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ?", batchId});

    }

    //构建列表
    public void getList(final Context context, final String batchId, final String templateId, final String keyWord) {

        // Wraps the blocking manager call in an Observable so it runs on an io thread; emitting
        // one value and then completing makes it a single-shot load.
        Observable.create(new ObservableOnSubscribe<TICheckItemListBean>() {
            @Override
            public void subscribe(ObservableEmitter<TICheckItemListBean> e) throws Exception {
                e.onNext(ThirdInspectionMgr.getInstance().getCheckItemListPublic(TITemplateTypeEnum.ZLFXJC.getCode(), batchId, templateId, keyWord));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<TICheckItemListBean>() {
            @Override
            public void onNext(TICheckItemListBean result) {
                if (hasView()) {
                    getView().getListResult(result);
                }
            }
        }, context));

    }

}
