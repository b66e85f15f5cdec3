/*
 * Sends a filled supply order parameter to the submitSupplyOrder API through RequestBusiness,
 * using a ProgressSubscriber built with the caller's context. It reports the outcome to the view
 * as a status flag plus a message.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class ChooseMaterialListPresenter extends BasePresenter<IChooseMaterialListView> {


    public void requestData(Context mContext, SubmitSupplyOrderParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitSupplyOrder(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {

                    @Override
                    public void onNext(Object obj) {
                        // The response body is ignored; any successful emission counts as success.
                        // The result is dropped if no view is attached by the time it arrives.
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable ex) {
                        if (hasView()) {
                            // The failure message is a fixed prefix followed by the exception's
                            // message.
                            getView().submitSucess(false, "提交失败：" + ex.getMessage());
                        }
                    }
                }, mContext));

    }

}
