/*
 * Sends the review request built by InitiateAuditActivity and reports the outcome to the attached
 * view. requestData subscribes the getSubmitCheck call through RequestBusiness. The listener turns
 * success into a fixed message and an error into a message that carries the exception text.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class InitiateAuditPresenter extends BasePresenter<IInitiateAuditView> {

    /**
     * Returns at once; the result arrives later in the listener callbacks, and the context is
     * handed to ProgressSubscriber.
     */
    public void requestData(Context context, InititateAuditParam param) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getSubmitCheck(param),
                        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object object) {
                                // hasView covers the case where the view has gone before the
                                // response arrives; the result is then dropped.
                                if (hasView()) getView().submitSucess(true, "提交成功");
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                // The base error handling runs first, then the view gets the
                                // failure message with the exception's own text appended.
                                super.onError(code, e);
                                if (hasView())
                                    getView().submitSucess(false, "提交失败：" + e.getMessage());
                            }
                        }, context));
    }

}
