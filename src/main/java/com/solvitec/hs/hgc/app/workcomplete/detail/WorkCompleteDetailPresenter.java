/*
 * Loads one completion record's detail by its id and passes the result or the error to the
 * attached view. The request goes through RequestBusiness's shared subscription, wrapped in a
 * ProgressSubscriber tied to the given context. Both callbacks check hasView first, so a response
 * that arrives after the view has detached is dropped.
 */
package com.solvitec.hs.hgc.app.workcomplete.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class WorkCompleteDetailPresenter extends BasePresenter<IWorkCompleteDetailView> {

    /**
     * 获取详情列表信息
     */
    public void requestData(Context context, int ctCompleteId) {
        RequestBusiness
                .getInstance()
                .toSubscribe(RequestBusiness
                                .getInstance()
                                .getAPI()
                                .getCompleteDetailData(ctCompleteId),
                        new ProgressSubscriber<WorkCompleteDetailEntity>(new SubscriberOnNextListener<WorkCompleteDetailEntity>() {
                            @Override
                            public void onNext(WorkCompleteDetailEntity bean) {
                                // The response is passed on unchanged, so the view must handle
                                // null nested fields.
                                if (hasView()) {
                                    getView().requestDetailResult(bean);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                // The listener's own error handling runs before the view is told
                                // through dealNetError.
                                super.onError(code, e);
                                if (hasView()) {
                                    getView().dealNetError(code, e);
                                }
                            }
                        }, context));
    }
}
