/*
 * Sends an audit through the shared RequestBusiness API, wrapped in a ProgressSubscriber built
 * with the caller's context.
 */
package com.solvitec.hs.hgc.app.progressplan.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.EventUtils;

/**
 *
 * <p>描述：审核逻辑处理</p>
 *
 */

public class PlanAuditPresenter extends BasePresenter<IPlanAuditView> {

    public void submitAudit(final Context context, PlanAuditParam param) {
        // Any result counts as success, and the view is told only while it is still attached. On
        // error, the subscriber's default handling runs first, then the error is recorded under a
        // fixed label with the exception message. This path never calls submitSucess(false).
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitPlanAudit(param), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitSucess(true);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                EventUtils.setError(context, "进度计划:审核",e.getMessage() );
            }
        },context));
    }

}
