/*
 * Sends the detail screen's three requests: load the detail data, load the flow chart data and
 * delete the record. Each goes through RequestBusiness with a ProgressSubscriber bound to the
 * given context and calls back on IGCMADetailView only while a view is attached. Only the detail
 * load reports errors to the view.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class GCMADetailPresenter extends BasePresenter<IGCMADetailView> {
    public void requestData(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGCMADetailData(id), new ProgressSubscriber<>(new SubscriberOnNextListener<GCMADetailEntity>() {
            @Override
            public void onNext(GCMADetailEntity result) {
                if (hasView()) {
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int error, Throwable e) {
                // Errors from the detail load go to the view's dealNetError, unlike the other two
                // requests.
                if (hasView()) {
                    getView().dealNetError(error, e);
                }
            }
        }, context));
    }

    public void getProcessInfo(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGCMAProcessInfo(id), new ProgressSubscriber<>(new SubscriberOnNextListener<FlowChartEntity>() {
            @Override
            public void onNext(FlowChartEntity result) {
                if (hasView()) {
                    getView().getProcessInfoResult(result);
                }
            }

            @Override
            public void onError(int error, Throwable e) {
                // Errors from the flow chart request are left to the listener's own onError, and
                // the view is not told.
                super.onError(error, e);
            }
        }, context));
    }

    public void delete(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteGCMA(id), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // deleteResult is called only on success, and the response body is ignored.
                if (hasView()) {
                    getView().deleteResult();
                }
            }

            @Override
            public void onError(int error, Throwable e) {
                // Errors from the delete request are left to the listener's own onError, and the
                // view is not told.
                super.onError(error, e);
            }
        }, context));
    }
}
