/*
 * Loads one page of instruction files. It first sets the page number on the shared param, then
 * sends the param through the RequestBusiness API under a ProgressSubscriber. The result or the
 * error is forwarded to the attached view together with the refresh flag.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class OperationListPresenter extends BasePresenter<IOperationInstructionView> {

    /**
     * 请求数据
     */
    public void requestData(Context context, final boolean isRefresh, OperationInstructionParam param) {
        // A refresh resets the page to 1, and a load-more increments it in place. For example,
        // after a refresh followed by two load-mores, pageNum is 3.
        param.page.pageNum = isRefresh ? 1 : param.page.pageNum + 1;

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getOperationInstructionList(param)
                , new ProgressSubscriber(new SubscriberOnNextListener<OperationInstructionEntity>() {
                    @Override
                    public void onNext(OperationInstructionEntity entity) {
                        // Skipped if the view detached while the request was running.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base error handling runs before the view is told, and only while a
                        // view is attached.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
