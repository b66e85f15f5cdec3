/*
 * Loads one page of routine-work reports with a progress display and passes the result to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.routinework.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class RoutineWorkListPresenter extends BasePresenter<IRoutineWorkListView> {
    public void requestData(Context context, final boolean isRefresh, final RoutineWorkListParam param) {
        // Page state lives in the caller's param, so it carries over between calls: a refresh sets
        // 1, and a load-more after page 2 asks for 3.
        param.page.pageNum = isRefresh ? 1 : param.page.pageNum + 1;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getRoutineWorkList(param),
                new ProgressSubscriber<RoutineWorkListEntity>(new SubscriberOnNextListener<RoutineWorkListEntity>() {
                    @Override
                    public void onNext(RoutineWorkListEntity result) {
                        // The view may have detached before the response arrives; the result is
                        // then dropped.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, result);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        // A failed load-more gives its page back, so the next load-more asks for it again.
                        if (!isRefresh) {
                            param.page.pageNum--;
                        }
                        // A failure does not reach requestDataResult; the listener's default error
                        // handling still runs.
                        super.onError(errorCode, throwable);
                    }
                }, context)
        );
    }
}
