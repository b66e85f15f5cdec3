/*
 * Fetches one on-site record's detail by id through getDayDetial and hands the parsed entity to
 * the view, or passes network errors to the view's dealNetError.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class OnSiteDetialPresenter extends BasePresenter<IOnSiteDetailView>
{
    public void requestData(Context context,String id)
    {
        // Each call issues a fresh request; the detail screen calls it again on every
        // DAY_WROK_STAND event.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDayDetial(id),
                new ProgressSubscriber<OnSiteDetailEntity>(new SubscriberOnNextListener<OnSiteDetailEntity>()
                {
                    @Override
                    public void onNext(OnSiteDetailEntity response)
                    {
                        // Skipped when the view has detached before the response arrives.
                        if(hasView())
                            getView().requestDataResult(response);
                    }

                    @Override
                    public void onError(int resultCode, Throwable e)
                    {
                        // The default error handling runs before the view is told.
                        super.onError(resultCode, e);
                        if(hasView())
                            getView().dealNetError(resultCode,e);
                    }
                }, context));
    }
}
