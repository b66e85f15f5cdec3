/*
 * Submits a ticket review and reports the result to the attached view. requestData sends the
 * CheckParam through the API's getCheck call via RequestBusiness, wrapped in a ProgressSubscriber
 * built with the given Context. The view hears nothing once hasView is false.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.checkticket;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class CheckPresenter extends BasePresenter<ICheckView> {
    public void requestData(final Context cxt, CheckParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getCheck(param), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The reply body is ignored; any successful response counts as success.
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int errCode, Throwable e) {
                // The base handling runs before the view gets the failure text with the
                // exception's message.
                super.onError(errCode, e);
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + e.getMessage());
                }
            }
        }, cxt));
    }
}
