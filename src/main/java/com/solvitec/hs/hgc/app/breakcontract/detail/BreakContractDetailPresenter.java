/*
 * Fetches the detail record for a score id through the shared RequestBusiness API and hands the
 * result to the attached view. The request runs inside a ProgressSubscriber built with the
 * caller's context. Successes go to requestDetailResult and failures go to dealNetError, but only
 * while a view is still attached, so a response arriving after detach is dropped.
 */
package com.solvitec.hs.hgc.app.breakcontract.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 履约考核详情页面
 */

public class BreakContractDetailPresenter extends BasePresenter<IBreakContractDetailView> {

    public void requestData(Context context, String qaAssessmentScoreId){
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBCDetailData(qaAssessmentScoreId),
                new ProgressSubscriber<BCDetailEntity>(new SubscriberOnNextListener <BCDetailEntity>() {
                    @Override
                    public void onNext(BCDetailEntity response) {
                        // Guards against the view having detached while the request was in flight.
                        if (hasView()) {
                            getView().requestDetailResult(response);
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        // The listener's own error handling runs first, and then the view gets its
                        // chance to react.
                        super.onError(errorType, e);
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                },context));
    }
}
