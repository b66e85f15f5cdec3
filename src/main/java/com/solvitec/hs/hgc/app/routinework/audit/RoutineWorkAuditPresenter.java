/*
 * Sends an audit submission through the shared request singleton and notifies the view on success.
 * The callback is wrapped in a ProgressSubscriber built with the given context.
 */
package com.solvitec.hs.hgc.app.routinework.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 文件描述：日常工作 - 审核
 */
public class RoutineWorkAuditPresenter extends BasePresenter<IRoutineWorkAuditView> {

    /* ================= 日常工作 - 审核 ================= */
    public void submitAudit(Context context, RoutineWorkAuditParam parameter) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().auditRoutineWork(parameter),
                new ProgressSubscriber(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        // The response body is ignored, and the view is called only if it is still
                        // attached, so a screen closed during the request is not touched.
                        if (hasView()) {
                            getView().submitSucess();
                        }
                    }
                }, context));
    }
}
