/*
 * Fetches one declaration detail for the detail screen. requestData subscribes to the detail
 * endpoint with a ProgressSubscriber tied to the given context. A successful result goes to the
 * view's requestDetailResult, and an error code and exception go to dealNetError, in both cases
 * only while a view is still attached.
 */
package com.solvitec.hs.hgc.app.value.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class ValueDetailPresenter extends BasePresenter<IValueDetailView> {

    /**
     * 请求详情数据
     *
     * @param context         上下文
     * @param ctVuDeclareId      接口需要参数，详情id
     * @param ctVuDeclareBatchId 接口需要参数，批次id
     */
    public void requestData(Context context, Integer ctVuDeclareId, int ctVuDeclareBatchId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getValueDetailData(ctVuDeclareId,ctVuDeclareBatchId),
                new ProgressSubscriber(new SubscriberOnNextListener<ValueDetailEntity>() {
                    @Override
                    public void onNext(ValueDetailEntity baseData) {
                        // Skips delivery when the screen has detached before the response arrives.
                        if (hasView()) {
                            getView().requestDetailResult(baseData);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base error handling runs first, whether or not a view is attached.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

}
