/*
 * Loads the supply plans for the current project by calling getSupplyPlanList with UserMgr's
 * project id, with progress shown through ProgressSubscriber. It passes the list, together with
 * the caller's valid flag, back to the view, or passes the error code and exception to
 * dealNetError.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class ChoosePlanListPresenter extends BasePresenter<IChoosePlanListView> {


    /**
     * valid takes no part in the request; it is only echoed back to requestDataResult.
     */
    public void requestData(Context mContext, final boolean valid) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getSupplyPlanList(
                UserMgr.getInstance().getProjectId()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<PlanEntity>>() {

                    @Override
                    public void onNext(List<PlanEntity> list) {
                        if (hasView()) {
                            getView().requestDataResult(valid, list);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable ex) {
                        // The base onError runs first, whether or not a view is still attached.
                        super.onError(code, ex);
                        if (hasView()) {
                            getView().dealNetError(code, ex);
                        }
                    }
                }, mContext));
    }
}
