/*
 * Loads the plan list for the project id held by UserMgr and passes it unchanged to the attached
 * view. Errors go to the view's dealNetError after the base subscriber has handled them. The
 * hasView checks drop results once the screen is gone, and the context is only handed to
 * ProgressSubscriber.
 */
package com.solvitec.hs.hgc.app.progressplan.planlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class PlanListPresenter extends BasePresenter<IPlanListView> {
    public void requestData(final Context context) {
        // Each call issues a new request; nothing here cancels or merges an earlier one.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestPlanListInfo(UserMgr.getInstance().getProjectId()),
                new ProgressSubscriber<List<PlanInfo>>(new SubscriberOnNextListener<List<PlanInfo>>() {
                    @Override
                    public void onNext(List<PlanInfo> dataResult) {
                        if (hasView()) {
                            getView().requestDataResult(dataResult);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        super.onError(errorCode, e);
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context));
    }
}
