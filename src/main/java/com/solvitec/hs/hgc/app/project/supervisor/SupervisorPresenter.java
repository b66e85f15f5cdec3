/*
 * Loads one page of supervisor files, advancing the page number stored in the shared param before
 * each request.
 */
package com.solvitec.hs.hgc.app.project.supervisor;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 监理部组织
 */

public class SupervisorPresenter extends BasePresenter<ISupervisorView> {

    /**
     * 请求列表
     */
    public void requestData(Context context, final boolean isRefresh, SupervisorParam param) {
        // Refresh resets to page 1, and load-more increments the current number, so a refresh
        // followed by two load-mores leaves pageNum at 3.
        if (isRefresh) {
            param.page.pageNum = 1;
        } else {
            param.page.pageNum++;
        }
        // isRefresh is final so the callback can hand it back with the result.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getSupervisorList(param), new ProgressSubscriber<>(new SubscriberOnNextListener<SupervisorEntity>() {
            @Override
            public void onNext(SupervisorEntity result) {
                if (hasView()) {
                    getView().requestDataResult(isRefresh, result);
                }
            }

            @Override
            public void onError(int errCode, Throwable e) {
                // Base error handling runs first, then the view's dealNetError when a view is
                // attached.
                super.onError(errCode, e);
                if (hasView()) {
                    getView().dealNetError(errCode, e);
                }
            }
        }, context));
    }

}
