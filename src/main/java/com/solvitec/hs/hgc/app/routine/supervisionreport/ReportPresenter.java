/*
 * Sends the report list request and passes the result or the error back to the attached view.
 */
package com.solvitec.hs.hgc.app.routine.supervisionreport;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * @function: 监理报告的请求器
 */

public class ReportPresenter extends BasePresenter<IReportView> {

    public void requestData(Context context, boolean isRefresh, ReportParam param)
    {
        // Example: a refresh sets pageNum to 1, and two load-more calls after it make it 2, then
        // 3.
        param.page.pageNum = (isRefresh ? 1: param.page.pageNum+1);

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getReportList(param),
                new ProgressSubscriber(new SubscriberOnNextListener<ReportEntity>()
                {
                    @Override
                    public void onNext(ReportEntity entity)
                    {
                        // The view may have detached while the request ran, so a result is
                        // delivered only if a view is still attached.
                        if (hasView())
                            getView().requestDataResult(isRefresh, entity);
                    }

                    @Override
                    public void onError(int code, Throwable e)
                    {
                        // The default error handling runs first, then the view handles the code.
                        super.onError(code, e);

                        if (hasView())
                            getView().dealNetError(code, e);
                    }
                }, context));
    }
}
