/*
 * Loads one page of design changes for the attached view. It sets the page number in the caller's
 * param, then calls the completion list endpoint or the budget list endpoint through a progress
 * subscriber. It passes the result or the error to the view only while the view is still attached.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class DesignChangeListPresenter extends BasePresenter<IDesignChangeListView> {

    public void requestData(Context context, boolean isRefresh, boolean isWorkFinsh, DesignChangeParam param) {
        // Refresh resets the page to 1, and load more increments it in place, so the param carries
        // the page across calls. Example: a refresh followed by two load-mores requests page 3.
        if (isRefresh) {
            param.page.pageNum = 1;
        } else {
            param.page.pageNum++;
        }

        if (isWorkFinsh) {
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDesingChangeWorkFinshList(param), new ProgressSubscriber(new SubscriberOnNextListener<DesignChangeListEntity>() {
                @Override
                public void onNext(DesignChangeListEntity result) {
                    // The view may have been detached by the time the response arrives, so it is
                    // called only while attached. The request flags are passed back so the view
                    // knows whether to replace or append rows and which counts go on which tab.
                    if (hasView()) {
                        getView().requestDataResult(isRefresh, isWorkFinsh, result);
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    // The default error handling runs before the view's own handler.
                    super.onError(code, e);
                    if (hasView()) {
                        getView().dealNetError(code, e);
                    }
                }
            }, context));
        } else {
            // Same flow as above, but it uses the budget list endpoint.
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDesignChangeCloseList(param), new ProgressSubscriber(new SubscriberOnNextListener<DesignChangeListEntity>() {
                @Override
                public void onNext(DesignChangeListEntity result) {
                    if (hasView()) {
                        getView().requestDataResult(isRefresh, isWorkFinsh, result);
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    super.onError(code, e);
                    if (hasView()) {
                        getView().dealNetError(code, e);
                    }
                }
            }, context));
        }

    }
}
