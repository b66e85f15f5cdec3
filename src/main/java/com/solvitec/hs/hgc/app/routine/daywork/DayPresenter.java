/*
 * Turns a refresh or load-more into a page number, writes it into the shared param, and sends the
 * list request. It then hands the response or error back to the attached view.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.base.PageParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class DayPresenter extends BasePresenter<IDayView> {
    public void requestData(Context context, final boolean isFresh, DayParam param) {
        PageParam page = param.page;
        int pageNo;
        if (!isFresh) {
            // Load-more advances from the last page requested, so pageNum 2 becomes 3; a refresh
            // always restarts at 1.
            pageNo = page.pageNum + 1;
        } else {
            pageNo = 1;
        }
        // Written into param before the call so the same request body carries the new page number.
        page.pageNum=pageNo;

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDayList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<DayEntity>() {
            @Override
            public void onNext(DayEntity returnResult) {
                // The view may have been detached by the time the response arrives; the result is
                // then discarded.
                if (hasView()) {
                    getView().requestDataResult(isFresh, returnResult);
                }
            }

            @Override
            public void onError(int code, Throwable ex) {
                // The base listener's error handling runs first, then the view's own dealNetError.
                super.onError(code, ex);
                if (hasView()) {
                    getView().dealNetError(code, ex);
                }
            }
        }, context));
    }
}
