/*
 * Loads one page of the supplier supply-order list and reports it to the view.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 类说明：供应商-供货单列表，分页加载
 */
public class SupplyOrderListPresenter extends BasePresenter<ISupplyOrderListView> {

    /**
     * Mutates param.page.pageNum before the request: refresh resets it to 1, and load-more
     * pre-increments it. So 3 becomes 4, and the same param object remembers 4 for the next call.
     */
    public void requestData(Context context, final boolean isRefresh, SupplyOrderListParam param) {
        // 刷新回到第1页，加载更多时页码加1
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().deliveryGetSupplyOrderList(param),
                new ProgressSubscriber<SupplyOrderListEntity>(new SubscriberOnNextListener<SupplyOrderListEntity>() {
                    @Override
                    public void onNext(SupplyOrderListEntity data) {
                        // Results are forwarded only while hasView() is true, so a reply arriving
                        // after the view is gone is dropped.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Runs the base subscriber's own error handling first, then lets the view
                        // handle the network error.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
