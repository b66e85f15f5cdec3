/*
 * Requests one page of regulation files and forwards the result or the error to the view if it is
 * still attached.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class RegulationsPresenter extends BasePresenter<IRegulationsView> {

    public void requestData(Context context, boolean isRefresh, RegulationsParam param) {
        // Changes the caller's param in place. A refresh resets the page to 1 and a load-more adds
        // one, so successive load-more calls go 1, 2, 3 until the next refresh.
        param.page.pageNum = isRefresh ? 1 : param.page.pageNum + 1;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getRegulationList(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<RegulationEntity>() {
                    @Override
                    public void onNext(RegulationEntity result) {
                        if (hasView()) {
                            // isRefresh travels with the result so the view can pass it on to the
                            // list.
                            getView().requestDataResult(isRefresh, result);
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
