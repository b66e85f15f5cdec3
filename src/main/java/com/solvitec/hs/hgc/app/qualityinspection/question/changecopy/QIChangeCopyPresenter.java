/*
 * Sends the two change requests for a quality question and reports back to the view. Both methods
 * follow the same path: build the API call from the parameter, subscribe through RequestBusiness
 * with a ProgressSubscriber, then call changeResult on success or dealNetError on failure. They
 * differ only in the API call used.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changecopy;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class QIChangeCopyPresenter extends BasePresenter<IQIhangeCopyView> {

    /**
     * Used when the initial inspector is being changed.
     */
    public void changeReview(Context context, QIChangeRemadeParam param) {

        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().qiChangeReview(param),
                        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object o) {
                                // hasView guards against calling back into a screen that has
                                // already detached from the presenter.
                                if (hasView()) {
                                    getView().changeResult();
                                }
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                if (hasView()) {
                                    // Failures are passed on with their code for the view to
                                    // handle.
                                    getView().dealNetError(code, throwable);
                                }
                            }
                        }, context));
    }

    /**
     * Used for the rectifier and for any mode other than QI_FYR.
     */
    public void changeRemade(Context context, QIChangeRemadeParam param) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().qiChangeRemade(param),
                        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object o) {
                                if (hasView()) {
                                    getView().changeResult();
                                }
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                if (hasView()) {
                                    getView().dealNetError(code, throwable);
                                }
                            }
                        }, context));
    }

}
