/*
 * Sends an audit decision to one of two endpoints, chosen by isContract.
 */
package com.solvitec.hs.hgc.app.workstart.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class WorkStartAuditPresenter extends BasePresenter<IWorkStartAuditView> {

    /**
     * Success is reported as submitSucess(true) only when a view is attached. Each
     * ProgressSubscriber is given the context, and the listeners here only override onNext.
     */
    public void submitAudit(Context context, boolean isContract, WorkStartAuditParam param) {
        if (isContract) {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitWorkStartContract(param), new ProgressSubscriber(new SubscriberOnNextListener() {
                @Override
                public void onNext(Object result) {
                    if (hasView()) {
                        getView().submitSucess(true);
                    }
                }
            }, context));
        } else {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitWorkStartContractPoint(param), new ProgressSubscriber(new SubscriberOnNextListener() {
                @Override
                public void onNext(Object result) {
                    if (hasView()) {
                        getView().submitSucess(true);
                    }
                }
            }, context));
        }
    }
}
