/*
 * Loads one detail record by id through the network API and shows progress using
 * ProgressSubscriber. Results and errors reach the view only while a view is attached, so a late
 * response after detach is dropped.
 */
package com.solvitec.hs.hgc.app.routine.daydetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.google.gson.Gson;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class DayDetialPresenter extends BasePresenter<IDayDetailView> {

    public void requestData(final Context context, String id) {
        final ProgressSubscriber<OnSiteDetailEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<OnSiteDetailEntity>() {

            @Override
            public void onNext(OnSiteDetailEntity dayDetailEntity) {
                if (hasView()) {
                    // Serializes the response to JSON and parses it again as DayDetailEntity.
                    // Fields with matching JSON names are copied, and the rest stay null or
                    // default.
                    getView().requestDataResult(new Gson().fromJson(new Gson().toJson(dayDetailEntity), DayDetailEntity.class));
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                // The listener's default error handling runs first, then the view's own handling.
                super.onError(code, error);
                if (hasView()) {
                    getView().dealNetError(code, error);
                }
            }

        }, context);

        // Subscribing starts the request, and the result or error goes to the subscriber above.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDayDetial(id), subscriber);
    }
}
