/*
 * Loads one page of the acceptance list into the attached view. It moves the page counter in the
 * caller's param, sends the param through RequestBusiness with a progress subscriber bound to the
 * context, and forwards the result or error only while a view is attached.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class MaterialAcceptancePresenter extends BasePresenter<IMaterialAcceptanceView> {
    public void requestData(Context context, boolean isRefresh, MaterialAcceptanceListParam param) {
        // A refresh restarts at page 1; load-more increments the page, e.g. from 2 to 3, before
        // sending.
        if (!isRefresh) {
            param.page.pageNum++;
        } else {
            param.page.pageNum = 1;
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMaterialAcceptanceList(param),
                new ProgressSubscriber<MaterialAcceptanceEntity>(new SubscriberOnNextListener<MaterialAcceptanceEntity>() {
                    @Override
                    public void onNext(MaterialAcceptanceEntity data) {
                        // The screen may be gone when the response arrives, so results are dropped
                        // without a view.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, data);
                        }
                    }

                    @Override
                    public void onError(int eCode, Throwable e) {
                        // Base error handling runs first, then the view gets the code and
                        // exception for its own handling.
                        super.onError(eCode, e);
                        if (hasView()) {
                            getView().dealNetError(eCode, e);
                        }
                    }
                }, context));
    }
}
