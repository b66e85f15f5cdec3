/*
 * Submits an audit to one of two endpoints, chosen by the flag, through the shared request helper.
 * A progress-showing subscriber tied to the given context wraps the request. On success the
 * presenter tells the attached view.
 */
package com.solvitec.hs.hgc.app.designchange.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class DesignChangeAuditPresenter extends BasePresenter<IDesignChangeAuditView> {

    public void submitAudit(Context context, boolean isWorkFinsh, DesignChangeAuditParam param) {
        // True posts to the work-completion audit endpoint, false to the close audit endpoint.
        // Both send the same parameter object unchanged.
        if (isWorkFinsh) {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitDesignChangeWorkFinshAudit(param)
                    , new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The callback is skipped when no view is attached, for example after
                            // the screen has gone away while the request ran.
                            if(hasView()){
                                getView().submitSucess(true);
                            }
                        }
                    }, context));
        }else{
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitDesignChangeCloseAudit(param)
                    , new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if(hasView()){
                                getView().submitSucess(true);
                            }
                        }
                    }, context));
        }
    }
}
