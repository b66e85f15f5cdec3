/*
 * Requests one page of the material list with the given search parameters and hands the result or
 * the error to the attached view. The request goes through RequestBusiness with a
 * ProgressSubscriber bound to the given context.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class GCMAMaterialListPresenter extends BasePresenter<IGCMAMaterialListView> {
    public void requestData(Context context, boolean isRefresh, MaterialListParam param) {
        // A refresh resets the page to 1. A load-more increments the stored page first, so page 3
        // is sent as 4, and that value stays in param for the next call.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGCMAMaterialList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<MaterialListEntity>() {
            @Override
            public void onNext(MaterialListEntity result) {
                // The view may have detached before the response arrives, and in that case the
                // result is dropped.
                if (hasView()) {
                    getView().requestDataResult(isRefresh, result);
                }
            }

            @Override
            public void onError(int error, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(error, e);
                }
            }
        }, context));
    }
}
