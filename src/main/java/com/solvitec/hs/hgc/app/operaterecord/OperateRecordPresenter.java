/*
 * Fetches one page of operation records and passes either the result or the error back to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class OperateRecordPresenter extends BasePresenter<IOperateRecordView> {


    /**
     * 获取操作记录
     *
     * @param context    上下文
     *
     * @param isRefresh  是否为刷新，false 加载更多
     */
    public void requestInfo(Context context, final boolean isRefresh, GetOperateRecordParam param) {
        // The page on the caller's param is updated before sending. A refresh sends page 1 and
        // each load-more sends the next number: after one refresh and two load-mores, pages 1, 2
        // and 3 have been requested.
        if (isRefresh) {
            param.page.pageNum = 1;
        } else {
            param.page.pageNum++;
        }
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getOperateRecord(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<OperateRecordEntity>() {
                    @Override
                    public void onNext(OperateRecordEntity operateRecordEntity) {
                        // The view may detach while the request runs, so results are delivered
                        // only when one is still attached.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, operateRecordEntity);
                        }

                    }

                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        // The listener's default error handling runs first, and then the view gets
                        // to handle the network error.
                        super.onError(errorCode, throwable);
                        if (hasView()) {
                            getView().dealNetError(errorCode, throwable);
                        }

                    }
                }, context));
    }
}
