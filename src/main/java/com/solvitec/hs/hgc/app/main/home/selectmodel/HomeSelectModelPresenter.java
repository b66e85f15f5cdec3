/*
 * Loads the sample data for the screen. requestData wraps a listener in a ProgressSubscriber bound
 * to the given context and subscribes it to the getModelData call built from param.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class HomeSelectModelPresenter extends BasePresenter<IHomeSelectModelView> {

    public void requestData(Context context, HomeSelectModelParam param) {

        ProgressSubscriber result = new ProgressSubscriber(new SubscriberOnNextListener<HomeSelectModelEntity>() {
            @Override
            public void onNext(HomeSelectModelEntity result) {
                // The view may have detached while the request ran, so results and errors are
                // forwarded only while a view is attached.
                if (hasView()) {
                    getView().requestProjectResult(result);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Base error handling runs first, then the view gets the code and the exception.
                super.onError(code, e);
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getModelData(param), result);
    }
}
