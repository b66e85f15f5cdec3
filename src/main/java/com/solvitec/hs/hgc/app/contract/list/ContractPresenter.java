/*
 * Loads the contract list page by page, and loads the status conditions used as tabs, passing
 * results to the view only while it is attached. pageNum is the only state. A refresh resets it to
 * 1, a load-more advances it, and a failed load-more rolls it back.
 */
package com.solvitec.hs.hgc.app.contract.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

class ContractPresenter extends BasePresenter<IContractView> {

    private int pageNum;

    public void requestData(Context context, boolean isRefresh, String stateCode, String keyword) {

        // For example, after pages 1 and 2 a load-more requests page 3, and a refresh goes back to
        // 1.
        pageNum = isRefresh ? 1 : pageNum + 1;
        // Captured so the error handler can tell whether a later request has already moved
        // pageNum.
        final int requestedPage = pageNum;

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getConstractList(new GetContractListParam(stateCode,
                        UserMgr.getInstance().getProjectId(),
                        keyword,
                        pageNum)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ContractListEntity>() {
                    @Override
                    public void onNext(ContractListEntity data) {
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, data);
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable error) {
                        // Rolls back only a failed load-more that is still the latest request. If
                        // page 3 fails, pageNum returns to 2 so the next load-more asks for page 3
                        // again. A failed refresh leaves pageNum at 1.
                        if (!isRefresh && pageNum == requestedPage) {
                            pageNum = requestedPage - 1;
                        }
                        if (hasView()) {
                            getView().dealNetError(errorType, error);
                        }
                    }
                }, context));
    }

    /**
     * Only onNext is handled here. On failure, requestConditionResult is not called.
     */
    public void requestCondition(Context context) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getConstractCondition(),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<KeyValue>>() {
                    @Override
                    public void onNext(List<KeyValue> data) {
                        if (hasView()) {
                            getView().requestConditionResult(data);
                        }
                    }
                }, context));
    }
}
