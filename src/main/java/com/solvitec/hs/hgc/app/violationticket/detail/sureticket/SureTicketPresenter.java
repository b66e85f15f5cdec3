/*
 * Sends a SureTicketParam through the shared RequestBusiness API and turns the reply into exactly
 * one submitSucess call on the attached view. ProgressSubscriber wraps the listener together with
 * the given context.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.sureticket;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SureTicketPresenter extends BasePresenter<ISureTicketView> {
    public void requestData(Context context, SureTicketParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getSureTicket(param),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // hasView guards against the screen having gone away before the reply
                        // arrives; in that case the result is dropped.
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The listener's default error handling runs first; the message then joins
                        // a fixed prefix with the exception text, which shows as "null" when the
                        // exception has no message.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }, context));
    }
}
