/*
 * Submits the contract-aware review request built by InitiateAnditSystemActivity and reports the
 * result to the attached view. It uses the same getSubmitCheck call as the plain review presenter.
 * Success yields a fixed message, and an error yields a message with the exception text.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateauditsystem;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit.InititateAuditParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class InitiateAnditSystemPresenter extends BasePresenter<IInitiateAnditSystemView> {

    /**
     * Asynchronous: returns immediately, and the outcome reaches the view only through the
     * listener below, with the context passed to ProgressSubscriber.
     */
    public void requestData(Context context, InititateAuditParam param) {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getSubmitCheck(param),
                        new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object object) {
                                // Skipped if the view has detached before the response, so a late
                                // result is silently dropped.
                                if (hasView()) getView().submitSucess(true, "提交成功");
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                // Default error handling runs before the view is told, and the
                                // message the view gets appends the exception's text.
                                super.onError(code, e);
                                if (hasView())
                                    getView().submitSucess(false, "提交失败：" + e.getMessage());
                            }
                        }, context));
    }

}
