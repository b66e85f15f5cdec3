/*
 * Loads an existing batch's details and submits a new or edited batch, reporting results to the
 * add-batch view. Both requests follow the same path: an Observable from the API, a
 * ProgressSubscriber wrapping a listener with the given context, and toSubscribe to start it.
 * Results reach the view only while hasView() is true. submitBatech validates the required fields
 * first, and on the first failure it shows a toast and returns without sending anything.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;

class QIAddBatchPresenter extends BasePresenter<IQIAddBatchView> {

    /**
     * 获取批次数据
     */
    public void getBatchDetail(Context context, int qaInspectBatchId) {
        Observable<BaseResponse<QIBatchDetailEntity>> observable = RequestBusiness.getInstance().getAPI()
                .getQIBatchDetail(qaInspectBatchId);

        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<QIBatchDetailEntity>() {
            @Override
            public void onNext(QIBatchDetailEntity result) {
                // The view may be gone by the time the response arrives, for example if the screen
                // was closed, so the result is dropped in that case.
                if (hasView()) getView().getBatchDetailResult(result);
            }

            @Override
            public void onError(int resultCode, Throwable throwable) {
                if (hasView()) getView().dealNetError(resultCode, throwable);
            }
        }, context);

        RequestBusiness.getInstance().toSubscribe(observable, subscriber);
    }

    public void submitBatech(Context context, boolean isEditAction, QIAddBatechParam param) {
        // Checks run in a fixed order: name, template, charge user, inspectors. Only the first one
        // that fails is reported.
        if (StringUtils.isEmpty(param.batchName)) {
            ToastUtils.showShort("批次名称不能为空~");
            return;
        }

        // Zero is the int default and is treated as no template selected.
        if (param.qaInspectTemplateId == 0) {
            ToastUtils.showShort("请选择模板~");
            return;
        }

        if (StringUtils.isEmpty(param.batchChargeUserId)) {
            ToastUtils.showShort("请选择批次负责人~");
            return;
        }

        // Rejects a null list as well as an empty one.
        if (ListUtils.isEmpty(param.batchInspectUserIds)) {
            ToastUtils.showShort("请选择检查人~");
            return;
        }

        // For a new batch the id is cleared to null, so the request carries no batch key. In edit
        // mode the existing id is sent unchanged.
        param.qaInspectBatchId = isEditAction ? param.qaInspectBatchId : null;

        Observable<BaseResponse<Object>> observable = RequestBusiness.getInstance().getAPI()
                .addQIBatech(param);

        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) getView().submitSuccess();
            }

            @Override
            public void onError(int resultCode, Throwable throwable) {
                // Defers to the listener's default error handling. Unlike getBatchDetail, this
                // never calls the view's dealNetError.
                super.onError(resultCode, throwable);
            }
        }, context);

        RequestBusiness.getInstance().toSubscribe(observable, subscriber);
    }
}
