/*
 * Sends an audit decision to the server and reports the outcome to the attached view as a success
 * flag plus a message.
 */
package com.solvitec.hs.hgc.app.violationticket.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.violationticket.param.VTAuditParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class ViolationTicketAuditPresenter extends BasePresenter<IViolationTicketAuditView> {

    public void submit(Context context, VTAuditParam Param) {
        // onNext ignores the response body and treats any emitted value as success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitVTAudit(Param),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // hasView guards against a view that detached while the request was in
                        // flight.
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Base error handling runs first; the view then gets the exception
                        // message, e.g. a null message yields "提交失败：null".
                        super.onError(code, e);
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }, context));
    }
}
