/*
 * Fetches one work daily by id and passes the result to the view's requestDataResult; errors go to
 * dealNetError.
 */
package com.solvitec.hs.hgc.app.workdaily.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class WorkDailyDetailPresenter extends BasePresenter<IWorkDailyDetailView> {

    public void requestData(Context context, int id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getWorkDailyDetail(id),
                new ProgressSubscriber(new SubscriberOnNextListener<WorkDailyDetailEntity>() {
                    @Override
                    public void onNext(WorkDailyDetailEntity dailyDetailEntity) {
                        // A null entity is passed through unchanged, and the view then shows its
                        // empty state.
                        if (hasView()) getView().requestDataResult(dailyDetailEntity);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Runs the listener's base error handling before the view's own
                        // network-error handling.
                        super.onError(code, e);
                        if (hasView()) getView().dealNetError(code, e);
                    }
                }, context));
    }
}
