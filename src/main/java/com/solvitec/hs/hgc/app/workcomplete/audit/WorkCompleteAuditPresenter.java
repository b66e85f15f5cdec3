/*
 * Sends the audit parameters through the shared RequestBusiness API, wrapped in a
 * ProgressSubscriber bound to the given context. On a successful response it tells the view
 * submitSucess(true).
 */
package com.solvitec.hs.hgc.app.workcomplete.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * Function：竣工验收审核Presenter
 */
public class WorkCompleteAuditPresenter extends BasePresenter<IWorkCompleteAuditView> {

    /**
     * 提交审核
     */
    public void submitAudit(Context context,WorkCompleteAuditParam param) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitWorkCompleteAudit(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // hasView guards against the screen having been detached before the response
                // arrives.
                if (hasView()) getView().submitSucess(true);
            }
        }, context));

    }

}
