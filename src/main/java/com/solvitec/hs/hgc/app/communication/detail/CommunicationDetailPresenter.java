/*
 * Loads one communication detail by id through the getCommunicationDetail API. It hands the
 * entity, or the error, to the view, and skips either when no view is attached.
 */
package com.solvitec.hs.hgc.app.communication.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class CommunicationDetailPresenter extends BasePresenter<ICommunicationDetailView> {

    /**
     * context goes to the ProgressSubscriber; id is the thread id from the detail screen's intent.
     */
    public void requestData(Context context, int id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .getCommunicationDetail(id), new ProgressSubscriber(new SubscriberOnNextListener<CommunicationDetailEntity>() {
                    @Override
                    public void onNext(CommunicationDetailEntity entity) {
                        if (hasView()) {
                            getView().requestDetailResult(entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base listener's error handling runs first, then the view's
                        // dealNetError.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
