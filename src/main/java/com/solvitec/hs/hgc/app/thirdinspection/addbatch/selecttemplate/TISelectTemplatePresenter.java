/*
 * Fetches the template list from the network API and hands the result to the attached view. Both
 * the success and the error callbacks check hasView first, so a response that arrives after the
 * screen is gone is dropped. Errors are passed on with their code to the view's dealNetError.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class TISelectTemplatePresenter extends BasePresenter<ITISelectTemplateView> {

    /**
     * The context goes to ProgressSubscriber together with the callbacks.
     */
    public void requestData(Context context) {

        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getTITemplateList(),
                        new ProgressSubscriber(new SubscriberOnNextListener<List<TITemplateEntity>>() {
                            @Override
                            public void onNext(List<TITemplateEntity> list) {
                                if (hasView()) {
                                    getView().requestResult(list);
                                }
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                if (hasView()) {
                                    getView().dealNetError(errorCode, e);
                                }
                            }
                        }, context));
    }
}
