/*
 * Sets the page number on the shared param, then sends the list request through RequestBusiness
 * with a ProgressSubscriber. The result or error goes to the attached view.
 */
package com.solvitec.hs.hgc.app.materialacceptance.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 功能描述：材料验收列表
 */
public class GCMAListPresenter extends BasePresenter<IGCMAListView> {

    // 请求数据
    public void requestData(Context context, boolean isRefresh, GCMAListParam param) {
        // A refresh sets the page to 1. Otherwise the page is pre-incremented, e.g. from 2 to 3,
        // and param keeps the new value for the next load-more call.
        param.page.pageNum = isRefresh ? 1 : ++param.page.pageNum;
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getGCMAListData(param),
                        new ProgressSubscriber<GCMAListEntity>(new SubscriberOnNextListener<GCMAListEntity>() {
                            @Override
                            public void onNext(GCMAListEntity result) {
                                // The view may have detached before the response arrives, and
                                // delivery is skipped in that case.
                                if (hasView()) {
                                    getView().requestDataResult(isRefresh, result);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable e) {
                                if (hasView()) {
                                    // Errors go to the view's dealNetError along with their code.
                                    getView().dealNetError(code, e);
                                }
                            }
                        }, context));
    }
}
