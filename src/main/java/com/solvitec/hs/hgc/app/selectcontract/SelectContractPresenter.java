/*
 * Fetches the contract list from the server for the given parameters and passes the result or the
 * error back to the attached view.
 */
package com.solvitec.hs.hgc.app.selectcontract;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

/**
 * 选择合同
 */

public class SelectContractPresenter extends BasePresenter<ISelectContractView> {
    /**
     * 请求合同数据
     * @param context   数据上下文
     * @param param 请求参数
     * @param isRefresh 是否刷新
     */
    public void requestContractData(Context context, PublicSelectContractParam param, boolean isRefresh) {
        // ProgressSubscriber gets the context, which it uses to tie progress feedback to the
        // calling screen; results arrive asynchronously in the listener below.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getPublicContractList(param), new ProgressSubscriber(new SubscriberOnNextListener<List<PublicSelectContractEntity>>() {
            @Override
            public void onNext(List<PublicSelectContractEntity> list) {
                // The view may have detached, for example after the activity finished, so results
                // are dropped then instead of reaching a dead screen.
                if (hasView()) {
                    getView().requestContractResult(isRefresh, list);
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                // The base handling runs first, then the view gets the error code for its own
                // network-error handling.
                super.onError(code, ex);
                if (hasView()) {
                    getView().dealNetError(code, ex);
                }
            }
        }, context));
    }
}
