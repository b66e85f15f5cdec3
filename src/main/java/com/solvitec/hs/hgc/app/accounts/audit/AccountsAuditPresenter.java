/*
 * Sends the audit body to the server and, on a successful response, tells the view through
 * submitSucess; the response body itself is ignored.
 */
package com.solvitec.hs.hgc.app.accounts.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 结算对数审核Presenter
 */
public class AccountsAuditPresenter extends BasePresenter<IAccountsAuditView> {

    /**
     * 提交审核
     */
    public void submitAudit(Context context, AccountsAuditParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitAccountsAudit(param), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // Only onNext is overridden, so a failed request never reaches submitSucess;
                // hasView skips the callback once the view is gone.
                if (hasView()) getView().submitSucess(true);
            }
        }, context));
    }
}
