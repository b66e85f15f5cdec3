/*
 * Submits a ticket cancellation and reports the result to the attached view. requestData sends the
 * CancelParam through the API's getCancelTicket call via RequestBusiness, wrapped in a
 * ProgressSubscriber built with the given Context.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.cancelticket;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class CancekTicketPresenter extends BasePresenter<ICancelTicketView> {
    public void requestData(final Context cxt, CancelParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getCancelTicket(param), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The response object is never read, so any successful reply counts as success;
                // the view is told only while hasView is true.
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }

            }

            @Override
            public void onError(int errCode, Throwable e) {
                // The superclass handler runs first, then the view gets a failure message that
                // ends with the exception's text.
                super.onError(errCode, e);
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + e.getMessage());
                }
            }
        }, cxt));
    }
}
