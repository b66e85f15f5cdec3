/*
 * Fetches the check items and questions for one report through RequestBusiness and passes them to
 * the attached view. The request runs under a ProgressSubscriber built with the caller's context.
 * A result that arrives after the view has detached is dropped.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class IRQuestionListPresenter extends BasePresenter<IIRQuestionListView> {

    /**
     * 检查范围
     * @param context
     * @param qaInspectReportId
     */
    public void requestData(Context context, int qaInspectReportId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getIRQuesList(qaInspectReportId)
                , new ProgressSubscriber(new SubscriberOnNextListener<List<IRQuesListEntity>>() {
                    @Override
                    public void onNext(List<IRQuesListEntity> list) {
                        // The view may have detached while the request was in flight.
                        if (hasView()) {
                            getView().requestDataResult(list);
                        }
                    }

                    @Override
                    public void onError(int errCode, Throwable e) {
                        // Errors get only the listener's default handling; dealNetError is not
                        // called here.
                        super.onError(errCode, e);
                    }
                }, context));
    }
}
