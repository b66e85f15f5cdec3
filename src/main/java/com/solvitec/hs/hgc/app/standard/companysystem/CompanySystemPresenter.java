/*
 * Sends the company document list request and returns the result or the error to the attached
 * view. The paging state lives in the caller's param rather than here, so the caller must pass the
 * same param object on every call.
 */
package com.solvitec.hs.hgc.app.standard.companysystem;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 公司制度
 */
public class CompanySystemPresenter extends BasePresenter<ICompanySystemView> {

    public void requestData(Context context, final boolean isRefresh, CompanySystemParam param) {
        // A refresh sets the page to 1, and load-more adds one to the stored number. For example,
        // after requests for pages 1 and 2, the next load-more asks for page 3. The new number is
        // written into param before sending, so the next call builds on it.
        param.page.pageNum = isRefresh ? 1 : (param.page.pageNum + 1);
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getCompanySystemList(param),
                        new ProgressSubscriber<CompanySystemEntity>(new SubscriberOnNextListener<CompanySystemEntity>() {
                            @Override
                            public void onNext(CompanySystemEntity t) {
                                // hasView makes sure the view is still attached before the reply
                                // is handed over.
                                if (hasView())
                                    getView().requestDataResult(isRefresh, t);
                            }

                            @Override
                            public void onError(int errorCode, Throwable e) {
                                // Runs the base listener's error handling first, then lets the
                                // view handle the error if it is still attached.
                                super.onError(errorCode, e);
                                if (hasView())
                                    getView().dealNetError(errorCode, e);
                            }
                        }, context));
    }
}
