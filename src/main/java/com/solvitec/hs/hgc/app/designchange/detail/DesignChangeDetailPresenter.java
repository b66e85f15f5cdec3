/*
 * Fetches one design-change record for the detail screen and passes the result to the attached
 * view. The boolean picks one of two API calls and callback pairs: work-finish data goes to
 * requestDataResult, change-budget data to requestSceneClose. Both requests go through
 * RequestBusiness.toSubscribe with a ProgressSubscriber built from the given context.
 */
package com.solvitec.hs.hgc.app.designchange.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * @desc : 设计变更详情
 */
public class DesignChangeDetailPresenter extends BasePresenter<IDesignChangeDetailView> {


    /**
     * The id is sent unchanged to whichever endpoint the flag selects; true selects the
     * work-finish call.
     */
    public void requestData(Context context, boolean isWorkFinsh, String id) {
        if (isWorkFinsh) {

            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDesignChangeWorkEtcDetail(id), new ProgressSubscriber<DesignChangeWorkFinshDetailIInfo>(new SubscriberOnNextListener<DesignChangeWorkFinshDetailIInfo>() {
                @Override
                public void onNext(DesignChangeWorkFinshDetailIInfo info) {
                    // hasView guards each callback, so a response that arrives when no view is
                    // attached is dropped rather than delivered.
                    if (hasView()) {
                        getView().requestDataResult(info);
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    // The base listener's own error handling runs first, then the view receives
                    // the code and exception through dealNetError.
                    super.onError(code, e);
                    if (hasView()) {
                        getView().dealNetError(code, e);
                    }
                }
            }, context));
        } else {
            // Same pattern as the work-finish branch, with the close-detail endpoint and
            // DesignChangeCloseEntity as the result type.
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDesignChangeCloseDetail(id), new ProgressSubscriber<DesignChangeCloseEntity>(new SubscriberOnNextListener<DesignChangeCloseEntity>() {
                @Override
                public void onNext(DesignChangeCloseEntity entity) {
                    if (hasView()) {
                        getView().requestSceneClose(entity);
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    super.onError(code, e);
                    if (hasView()) {
                        getView().dealNetError(code, e);
                    }
                }
            }, context));
        }
    }
}
