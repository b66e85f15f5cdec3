/*
 * Drives the supply order detail screen: each public method sends one request through the shared
 * RequestBusiness instance and subscribes a ProgressSubscriber built from a result listener and
 * the caller's Context. Every callback first checks hasView(), so a reply that arrives after the
 * view has gone is dropped instead of calling into it. The two loading calls pass their entities
 * to the view and route failures through the listener's default onError and then dealNetError.
 * Delete, finish and order ignore the returned SupplyListEntity and report success or failure to
 * the view as a flag plus message through submitSucess.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SupplyOrderDetailPresenter extends BasePresenter<ISupplyOrderDetailView> {

    /**
     * Loads the order detail for the given id and hands the whole entity to requestDataResult.
     */
    public void requestData(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getSupplyOrderDetail(id),
                new ProgressSubscriber(new SubscriberOnNextListener<SupplyOrderDetailEntity>() {
                    @Override
                    public void onNext(SupplyOrderDetailEntity entity) {
                        if(hasView()){
                            getView().requestDataResult(entity);
                        }

                    }

                    @Override
                    public void onError(int actionType, Throwable e) {
                        // The inherited error handling runs before the view hears of the failure.
                        super.onError(actionType, e);
                        if (hasView()) {
                            getView().dealNetError(actionType, e);
                        }
                    }
                }, context));
    }


    /**
     * Fetches base info for the given id from the material acceptance detail endpoint, delivering
     * a DetailBaseInfoEntity to requestBaseInfoResult rather than a supply order entity.
     */
    public void requestBaseInfo(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMaterialAcceptanceDetailBase(id),
                new ProgressSubscriber(new SubscriberOnNextListener<DetailBaseInfoEntity>() {
                    @Override
                    public void onNext(DetailBaseInfoEntity entity) {
                        if (hasView()) {
                            getView().requestBaseInfoResult(entity);
                        }

                    }

                    @Override
                    public void onError(int actionType, Throwable e) {
                        super.onError(actionType, e);
                        if (hasView()) {
                            getView().dealNetError(actionType, e);
                        }
                    }
                }, context));
    }

    /**
     * 删除供应订单
     *
     * @param context
     * @param id      供应单据ID
     */
    public void delete(Context context, String id) {
        // The response body is not read; the arrival of onNext alone marks success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteOrder(id),
                new ProgressSubscriber(new SubscriberOnNextListener<SupplyListEntity>() {
                    @Override
                    public void onNext(SupplyListEntity data) {
                        if (hasView()) {
                            getView().submitSucess(true,"提交成功");
                        }
                    }

                    @Override
                    public void onError(int actionType, Throwable e) {
                        // Unlike the loading calls, this handler skips super.onError, so
                        // submitSucess is the only reaction; a null exception message shows as the
                        // text null after the prefix.
                        if (hasView()) {
                            getView().submitSucess(false,"提交失败："+e.getMessage());
                        }
                    }
                }, context)
        );

    }

    /**
     * 完成订单
     *
     * @param context
     * @param id      供应单据ID
     */
    public void finish(Context context, String id) {
        // Same flow as delete, sent to the finish endpoint with the same success and failure
        // messages, so the view cannot tell from the message which action ran.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().finishOrder(id),
                new ProgressSubscriber(new SubscriberOnNextListener<SupplyListEntity>() {
                    @Override
                    public void onNext(SupplyListEntity data) {
                        if (hasView()) {
                            getView().submitSucess(true,"提交成功");
                        }
                    }

                    @Override
                    public void onError(int actionType, Throwable e) {
                        if (hasView()) {
                            getView().submitSucess(false,"提交失败："+e.getMessage());
                        }
                    }
                }, context)
        );

    }

    /**
     * 下单
     *
     * @param context
     * @param id      供应单据ID
     */
    public void order(Context context, String id) {
        // Same flow again, this time for placing the order.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().placeOrder(id),
                new ProgressSubscriber(new SubscriberOnNextListener<SupplyListEntity>() {
                    @Override
                    public void onNext(SupplyListEntity data) {
                        if (hasView()) {
                            getView().submitSucess(true,"提交成功");
                        }
                    }

                    @Override
                    public void onError(int actionType, Throwable e) {
                        if (hasView()) {
                            getView().submitSucess(false,"提交失败："+e.getMessage());
                        }
                    }
                }, context)
        );

    }
}
