/*
 * Fetches one page of the communication list over the network and hands the result or the error
 * back to the view.
 */
package com.solvitec.hs.hgc.app.communication.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class CommunicationPresenter extends BasePresenter<ICommunicationView> {

    public void requestData(Context context, boolean isRefresh, CommunicationListParam param) {
        // The page number is changed on the caller's param before the request, so it persists
        // between calls. A refresh sets 1, and two load-mores after it ask for pages 2 and 3.
        if (isRefresh) {
            param.page.pageNum = 1;
        } else {
            param.page.pageNum++;
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getCommunicationList(param),
                new ProgressSubscriber<CommunicationEntity>(new SubscriberOnNextListener<CommunicationEntity>() {
                    @Override
                    public void onNext(CommunicationEntity result) {
                        // The view may be gone by the time the response arrives, so results and
                        // errors are passed on only while a view is attached.
                        if (hasView())
                            getView().requestDataResult(isRefresh, result);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        if (hasView())
                            getView().dealNetError(code, e);
                    }
                }, context));

    }
}
