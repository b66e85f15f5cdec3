/*
 * Issues the two send-order network calls through RequestBusiness with a progress subscriber.
 * Results go to the attached view only while hasView is true, so a closed page receives nothing.
 * requestData sends load failures to the view's dealNetError. confirmSend turns success and
 * failure into submitSucess calls with a user-facing message.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 类说明：发货单详情与确认发货
 */
public class SendOrderDetailPresenter extends BasePresenter<ISendOrderDetailView> {

    public void requestData(Context mContext, String mtSendOrderId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getSendOrderDetail(mtSendOrderId),
                new ProgressSubscriber<SendOrderEntity>(new SubscriberOnNextListener<SendOrderEntity>() {
                    @Override
                    public void onNext(SendOrderEntity result) {
                        if (hasView()) {
                            getView().requestDataResult(result);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // The subscriber's default error handling runs first, then the view's
                        // dealNetError.
                        super.onError(errorCode, e);
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, mContext));
    }

    // 确认发货
    public void confirmSend(Context mContext, String mtSendOrderId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().confirmSend(mtSendOrderId),
                new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (hasView()) {
                            // The server's response body is ignored; any successful completion
                            // counts as success.
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        if (hasView()) {
                            // When the exception has no message, string concatenation appends
                            // "null" to the prefix.
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }, mContext));
    }
}
