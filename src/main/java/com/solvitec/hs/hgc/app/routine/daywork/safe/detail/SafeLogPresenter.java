/*
 * Loads one safety log by id through RequestBusiness and hands the result or the error to the
 * attached ISafeLogView. The request is wrapped in a ProgressSubscriber built with the caller's
 * context.
 */
package com.solvitec.hs.hgc.app.routine.daywork.safe.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SafeLogPresenter extends BasePresenter<ISafeLogView> {

    public void requestData(Context context, String spworkrecordid) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getAQRZDetail(spworkrecordid), new ProgressSubscriber<>(new SubscriberOnNextListener<SafeLogEntity>() {
            @Override
            public void onNext(SafeLogEntity t) {
                // The view may have detached while the request was in flight; hasView guards both
                // callbacks.
                if (hasView()) {
                    getView().requestDataResult(t);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    // The error goes to the view's dealNetError for handling.
                    getView().dealNetError(code, throwable);
                }
            }
        }, context));
    }
}
