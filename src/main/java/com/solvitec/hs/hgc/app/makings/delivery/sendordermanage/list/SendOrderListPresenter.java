/*
 * Issues the list and confirm-shipment requests and passes results back to the view only while one
 * is attached. List requests first set the page number on the caller's param, so paging state
 * lives in that param object.
 */
package com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SendOrderListPresenter extends BasePresenter<ISendOrderListView> {

    public void requestData(Context context, final boolean isRefresh, SendOrderListParam param) {
        // Refresh resets to page 1 and load more increments the stored number, so after a refresh
        // the next load more asks for page 2.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getSendOrderList(param),
                new ProgressSubscriber<SendOrderListEntity>(new SubscriberOnNextListener<SendOrderListEntity>() {
                    @Override
                    public void onNext(SendOrderListEntity data) {
                        // The hasView check skips the callback if the screen detached while the
                        // request was in flight.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Runs the inherited error handling before the view's own network error
                        // handling.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    // 订单提交
    public void order(Context context, String mtSendOrderId) {

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().confirmSend(mtSendOrderId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<SupplyListEntity>() {
                    @Override
                    public void onNext(SupplyListEntity data) {
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // The failure text includes the exception's message; the view shows it
                            // and does not reload.
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }, context));
    }
}
