/*
 * Requests the organisation and project tree for the project picker and forwards the result to the
 * attached view. A ProgressSubscriber tied to the given context wraps the callbacks. Success
 * passes the data to requestProjectResult; failure passes the error code and throwable to
 * dealNetError.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class TISelectProjectPresenter extends BasePresenter<ITISelectProjectView> {

    public void requestData(Context context) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getProjectInfo(),
                new ProgressSubscriber<>(new SubscriberOnNextListener<MyProejctEnt>() {
                    @Override
                    public void onNext(MyProejctEnt data) {
                        // The screen may be gone when the reply arrives, so hasView guards both
                        // callbacks and the result is dropped in that case.
                        if (hasView()) {
                            getView().requestProjectResult(data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The inherited onError handling runs first, before the view is told, and
                        // it runs even when no view is attached.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

}
