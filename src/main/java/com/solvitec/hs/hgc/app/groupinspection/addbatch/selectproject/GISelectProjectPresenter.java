/*
 * Requests the organisation and project tree through RequestBusiness, using a ProgressSubscriber
 * built from the given context. The response goes to the view's requestProjectResult, or the error
 * goes to dealNetError. Both paths check hasView first, so a result that arrives after the view
 * has gone is ignored.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class GISelectProjectPresenter extends BasePresenter<IGISelectProjectView> {

    public void requestData(final Context context) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getProjectInfo(),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<MyProejctEnt>() {
                            @Override
                            public void onNext(MyProejctEnt bean) {
                                if (hasView()) {
                                    getView().requestProjectResult(bean);
                                }
                            }

                            @Override

                            public void onError(int errorType, Throwable e) {
                                // Unlike in the contractor screen's presenter, the listener's own
                                // onError runs first, and only then is the view told.
                                super.onError(errorType, e);
                                if (hasView()) {
                                    getView().dealNetError(errorType, e);
                                }
                            }

                        }, context));
    }
}
