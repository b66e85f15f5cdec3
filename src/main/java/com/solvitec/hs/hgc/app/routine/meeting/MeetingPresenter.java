/*
 * Loads one page of meeting rows and passes either the result or a network error back to the
 * attached view. The page number lives in the caller's MeetingParam, so successive calls share
 * paging state.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class MeetingPresenter extends BasePresenter<IMeetingView> {
    public void requestData(final Context activity, final boolean isRefresh, MeetingParam param) {
        // Refresh sets page 1. Otherwise the stored number is incremented in place, so starting
        // from 1 the next load asks for page 2, then 3.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMeetingList(param),
                new ProgressSubscriber<MeetingEntity>(new SubscriberOnNextListener<MeetingEntity>() {
                    @Override
                    public void onNext(MeetingEntity entity) {
                        // If no view is attached, the result is dropped.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base error handling runs first, and then the view gets the code and
                        // the cause.
                        super.onError(code, e);

                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, activity));
    }
}
