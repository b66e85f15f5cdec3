/*
 * Fetches plan detail for a supply order and plan pair and delivers it, or the error, to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class AddSOPresenter extends BasePresenter<IAddSOView> {


    /**
     * Subscribes through RequestBusiness with a ProgressSubscriber tied to the given context;
     * success and failure reach the view only while hasView() is true, so a closed screen gets no
     * callback.
     */
    public void requestData(Context context, String mtSupplyOrderId, String mtPlanId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getSupplyPlanDetail(mtSupplyOrderId, mtPlanId), new ProgressSubscriber<PlanDetailEntity>(new SubscriberOnNextListener<PlanDetailEntity>() {
            @Override
            public void onNext(PlanDetailEntity data) {
                if (hasView()) {
                    getView().requestDataResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Base error handling runs first, then the view receives dealNetError with the
                // same code.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }

}
