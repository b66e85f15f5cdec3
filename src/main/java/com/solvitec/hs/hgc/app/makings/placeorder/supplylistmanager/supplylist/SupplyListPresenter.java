/*
 * Sends the supply-order list, place-order, delete and finish requests through the shared
 * RequestBusiness singleton. Each request is wrapped in a ProgressSubscriber bound to the given
 * context. Results go to the attached ISupplyListView only while hasView() is true. Paging state
 * lives in the caller's SupplyListParam, which requestData changes before each request. The three
 * order actions all report through submitSucess with a flag and a message, so the view cannot tell
 * which action finished.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 类说明：供货单列表
 */
public class SupplyListPresenter extends BasePresenter<ISupplyListView> {

    /**
     * 数据请求
     *
     * @param context 上下文
     */
    public void requestData(Context context, final boolean isRefresh, SupplyListParam param) {
        // A refresh resets to page 1; otherwise the page number is raised in place, e.g. 3 becomes
        // 4. The change stays in the caller's param even when the request fails.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getSupplyOrderList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<SupplyListEntity>() {
            @Override
            public void onNext(SupplyListEntity entity) {
                // The view may have been detached while the request was in flight, so every
                // callback checks hasView() first.
                if (hasView()) {
                    getView().requestDataResult(isRefresh, entity);
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                // This runs the base listener's own error handling before notifying the view; the
                // three action methods skip that step.
                super.onError(code, ex);
                if (hasView()) {
                    getView().dealNetError(code, ex);
                }
            }
        }, context));
    }

    public void order(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().placeOrder(id), new ProgressSubscriber<>(new SubscriberOnNextListener<SupplyListEntity>() {
            @Override
            public void onNext(SupplyListEntity entity) {
                if (hasView()) {
                    // The response body is ignored; any onNext counts as success.
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                if (hasView()) {
                    // The text after the prefix is whatever ex.getMessage() returns, which is
                    // "null" for exceptions without a message.
                    getView().submitSucess(false, "提交失败：" + ex.getMessage());
                }
            }
        }, context));
    }


    public void delete(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteOrder(id), new ProgressSubscriber<>(new SubscriberOnNextListener<SupplyListEntity>() {
            @Override
            public void onNext(SupplyListEntity entity) {
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + ex.getMessage());
                }
            }
        }, context));
    }

    public void finish(Context context, String id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().finishOrder(id), new ProgressSubscriber<>(new SubscriberOnNextListener<SupplyListEntity>() {
            @Override
            public void onNext(SupplyListEntity entity) {
                if (hasView()) {
                    getView().submitSucess(true, "提交成功");
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                if (hasView()) {
                    getView().submitSucess(false, "提交失败：" + ex.getMessage());
                }
            }
        }, context));
    }
}
