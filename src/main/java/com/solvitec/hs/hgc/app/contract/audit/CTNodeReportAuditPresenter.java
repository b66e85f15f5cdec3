/*
 * Sends a node audit decision to the server and tells the view when it succeeds. The isOutTime
 * flag chooses between two API calls that take the same param object. Both calls run under a
 * progress subscriber tied to the given context.
 */
package com.solvitec.hs.hgc.app.contract.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class CTNodeReportAuditPresenter extends BasePresenter<ICTNodeReportAuditView> {

    public void submitAudit(Context context, boolean isOutTime, CTNodeReportAuditParam param){
        if(isOutTime){
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitCTPointAuditOutTime(param),
                    new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object response) {
                            // The screen may have closed while the request ran, so the view is
                            // notified only while one is still attached.
                            if(hasView()){
                                getView().submitSucess(true);
                            }
                        }
                    }, context));
        }else {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitCTPointAuditReport(param),
                    new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object response) {
                            // Same guard as the out-of-time branch.
                            if(hasView()){
                                getView().submitSucess(true);
                            }
                        }
                    }, context));
        }
    }
}
