/*
 * Runs the three network calls behind the add-batch screen: creating a batch, loading the template
 * list and fetching a batch name. Each method wraps a result listener in a ProgressSubscriber
 * built with the caller's context. It passes that subscriber, together with the API call from the
 * RequestBusiness singleton, to toSubscribe. A result reaches the ITIAddBatchView only while one
 * is attached. A failure goes to the listener's default onError and produces no view callback.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate.TITemplateEntity;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAddBatchParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class TIAddBatchPresenter extends BasePresenter<ITIAddBatchView> {
    public void requestData(Context context, TIAddBatchParam tiAddBatchParam) {
        SubscriberOnNextListener<Object> subscriberOnNextListener = new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object data) {
                // The view may have detached while the request ran, so the result is dropped
                // rather than delivered to a missing view.
                if (hasView()) {
                    // The response payload is not passed on, so the view only learns that creation
                    // succeeded.
                    getView().addBatchResult();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Only the base behaviour runs on failure, so none of the view's result methods is
                // called.
                super.onError(code, e);
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addTIBatch(tiAddBatchParam),
                new ProgressSubscriber<>(subscriberOnNextListener, context));
    }

    public void requestTemplateData(Context context) {
        SubscriberOnNextListener<List<TITemplateEntity>> subscriberOnNextListener = new SubscriberOnNextListener<List<TITemplateEntity>>() {

            @Override
            public void onNext(List<TITemplateEntity> data) {
                if (hasView()) {
                    getView().requestTemplateResult(data);
                }

            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getTITemplateList(),
                new ProgressSubscriber<>(subscriberOnNextListener, context));
    }

    public void getBatchName(Context context, TIBatchNameParam tiBatchNameParam) {
        SubscriberOnNextListener<TIBatchNameEntity> subscriberOnNextListener = new SubscriberOnNextListener<TIBatchNameEntity>() {

            @Override
            public void onNext(TIBatchNameEntity data) {
                if (hasView()) {
                    getView().getBatchNameResult(data);
                }

            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
            }
        };
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getTIBatchName(tiBatchNameParam),
                new ProgressSubscriber<>(subscriberOnNextListener, context));
    }

}
