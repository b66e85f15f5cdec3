/*
 * Sends requests for a single quality-inspection batch through the shared RequestBusiness API and
 * passes the outcome to the attached IQIBatechView: fetching its detail, closing it, deleting it
 * or reopening it. Each method builds an Observable for one batch id, wraps a listener in a
 * ProgressSubscriber bound to the given Context, and subscribes through toSubscribe. Every
 * callback checks hasView first, so a response that arrives after the view has detached is
 * dropped. getBatchDetail also forwards the error code and throwable to dealNetError; the other
 * three methods supply only onNext.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;

class QIBatechDetailPresenter extends BasePresenter<IQIBatechView> {
    /**
     * The entity goes to getBatchDetailResult as received, without a null check here.
     */
    public void getBatchDetail(Context context, int batchId){
        Observable<BaseResponse<QIBatchDetailEntity>> observable = RequestBusiness.getInstance().getAPI().getQIBatchDetail(batchId);

        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<QIBatchDetailEntity>() {
            @Override
            public void onNext(QIBatchDetailEntity entity) {
                if (hasView()){
                    getView().getBatchDetailResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()){
                    getView().dealNetError(code,e);
                }
            }
        },context));
    }

    public void closeBatech(Context context,int batchId){
        // The response body is typed Object and ignored, so reaching onNext alone is what triggers
        // closeBatechSuccess.
        Observable<BaseResponse<Object>> observable = RequestBusiness.getInstance().getAPI().closeQIBatech(batchId);

        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()){
                    getView().closeBatechSuccess();
                }
            }
        },context));
    }

    public void deleteBatech(Context context,int batchId){
        // As with close, only the arrival of a response matters; the view is told through
        // deleteBatechSuccess.
        Observable<BaseResponse<Object>> observable = RequestBusiness.getInstance().getAPI().deleteQIBatech(batchId);

        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()){
                    getView().deleteBatechSuccess();
                }
            }
        },context));
    }

    public void openBatech(Context context,int batchId){
        // Uses openQIBatch on the API and reports through openBatchSuccess.
        Observable<BaseResponse<Object>> observable = RequestBusiness.getInstance().getAPI().openQIBatch(batchId);

        RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()){
                    getView().openBatchSuccess();
                }
            }
        },context));
    }
}
