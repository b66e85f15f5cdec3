/*
 * Loads the template list for the selection screen. The API call runs through RequestBusiness with
 * a ProgressSubscriber tied to the given context, and the result or error is handed to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class GISelectTemplatePresenter extends BasePresenter<IGISelectTemplateView> {

    public void requestData(Context context) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getGITemplateList(),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<List<GITemplateEntity>>() {
                            @Override
                            public void onNext(List<GITemplateEntity> data) {
                                // Callbacks can arrive after the view detaches, so each one checks
                                // hasView before touching it.
                                if (hasView()) {
                                    getView().requestResult(data);
                                }
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                // Errors go to the view's dealNetError with both the code and the
                                // cause.
                                if (hasView()) {
                                    getView().dealNetError(errorCode, e);
                                }
                            }
                        }, context));
    }
}
