/*
 * Fetches the contractor list through RequestBusiness, wrapping the listener in a
 * ProgressSubscriber built with the given context. It forwards either the result list or the error
 * to the attached view. Both callbacks first check hasView, so a response that arrives after the
 * view has detached is dropped.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class GISelectContractorPresenter extends BasePresenter<IGISelectContractorView> {

    public void requestData(final Context context) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getGIProjectList(),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIContractorEntity>>() {
                            @Override
                            public void onNext(List<GIContractorEntity> lStringEntity) {
                                if (hasView()) {
                                    getView().requestProjectResult(lStringEntity);
                                }
                            }

                            @Override
                            public void onError(int errorType, Throwable e) {
                                if (hasView()) {
                                    // The error type and throwable are passed to the view's
                                    // dealNetError unchanged.
                                    getView().dealNetError(errorType, e);
                                }
                            }
                        }, context));
    }
}
