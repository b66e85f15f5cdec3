/*
 * Sends the three network calls behind the supply order detail screen. Each call goes through
 * RequestBusiness.toSubscribe with a ProgressSubscriber wrapping a listener, and the caller's
 * Context is passed to that subscriber. Results reach the view only while hasView() is true, so a
 * response that arrives after the view detaches is dropped. The two fetches run the listener's
 * default onError first and then pass the error to dealNetError. order instead reports both
 * outcomes through submitSucess and does not call the default handler.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SupplyOrderDetailEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class DelDetailPresenter extends BasePresenter<IDelDetailView> {
    /**
     * Fetches the full order detail; the result goes to requestDataResult.
     */
    public void requestData(Context mContext, String supplyOrderId) {
        RequestBusiness.getInstance()
                .toSubscribe(
                        RequestBusiness.getInstance().getAPI().getSupplyOrderDetail(supplyOrderId)
                        , new ProgressSubscriber(new SubscriberOnNextListener<SupplyOrderDetailEntity>() {
                            @Override
                            public void onNext(SupplyOrderDetailEntity result) {
                                if (hasView()) {
                                    getView().requestDataResult(result);
                                }
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                super.onError(errorCode, e);
                                if (hasView()) {
                                    getView().dealNetError(errorCode, e);
                                }
                            }
                        }, mContext));
    }

    /**
     * Fetches the base info with the same supply order id through the material-acceptance detail
     * endpoint; the result goes to requestBaseInfoResult.
     */
    public void requestBaseInfo(Context mContext, String supplyOrderId) {
        RequestBusiness.getInstance()
                .toSubscribe(
                        RequestBusiness.getInstance().getAPI().getMaterialAcceptanceDetailBase(supplyOrderId)
                        , new ProgressSubscriber(new SubscriberOnNextListener<DetailBaseInfoEntity>() {
                            @Override
                            public void onNext(DetailBaseInfoEntity result) {
                                if (hasView()) {
                                    getView().requestBaseInfoResult(result);
                                }
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                super.onError(errorCode, e);
                                if (hasView()) {
                                    getView().dealNetError(errorCode, e);
                                }
                            }
                        }, mContext));
    }

    /**
     * Sends the accept request for the order.
     */
    public void order(Context mContext, String supplyOrderId) {
        RequestBusiness.getInstance()
                .toSubscribe(
                        RequestBusiness.getInstance().getAPI().deliveryPlaceOrder(supplyOrderId)
                        , new ProgressSubscriber(new SubscriberOnNextListener<SupplyListEntity>() {
                            @Override
                            public void onNext(SupplyListEntity result) {
                                // The response body is ignored: any onNext counts as success and
                                // uses the fixed message.
                                if (hasView()) {
                                    getView().submitSucess(true, "提交成功");
                                }
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                if (hasView()) {
                                    // The message is built from the exception text, so an
                                    // exception with no message gives "提交失败：null".
                                    getView().submitSucess(false, "提交失败："+ e.getMessage());
                                }
                            }

                        }, mContext));
    }
}
