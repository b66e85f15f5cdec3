/*
 * Sends close, delete and open requests for one batch id and reports success to the detail view.
 * All three methods follow the same pattern. Each builds the API call and wraps the success
 * callback in a ProgressSubscriber bound to the context. The callback is skipped when no view is
 * attached.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class SCBatechDetailPresenter extends BasePresenter<ISCBatechView> {

    public void closeBatech(Context context, int id) {
        // Only onNext is handled here, so a failed request triggers no view callback from this
        // class.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().SCCloseBatech(id), new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                if (hasView()) {
                    getView().closeBatechSuccess();
                }
            }
        }, context));
    }

    public void deleteBatech(Context context, int id) {
        // The presenter asks for no confirmation; the screen asks before calling.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteBatech(id), new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                if (hasView()) {
                    getView().deleteBatechSuccess();
                }
            }
        }, context));
    }

    public void openBatech(Context context, int id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().scOpenBatch(id), new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                if (hasView()) {
                    getView().openBatechSuccess();
                }
            }
        }, context));
    }

}
