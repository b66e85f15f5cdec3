/*
 * Makes the two network calls behind the audit screen through RequestBusiness. One fetches the
 * process nodes the report can be returned to, and the other submits the review decision. Each
 * call wraps its callback in a ProgressSubscriber bound to the passed context. Results reach the
 * view only while hasView() holds, so a view that has detached before the response arrives gets no
 * call.
 */
package com.solvitec.hs.hgc.app.inspectreport.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class IRAuditPresenter extends BasePresenter<IIRAuditView> {

    public void requestBackInfo(Context context, int qaInspectReportId, String taskId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getIRBackInfo(qaInspectReportId, taskId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<ProcessBackEntity>>() {
                    @Override
                    public void onNext(List<ProcessBackEntity> backList) {
                        if (hasView())
                            getView().requestBackResult(backList);
                    }

                    // This only defers to the base error handling and never notifies the view, so
                    // a failed fetch leaves the activity's return-node list and picker unchanged.
                    @Override
                    public void onError(int responseCode, Throwable e) {
                        super.onError(responseCode, e);
                    }
                }, context));
    }

    /**
     * Sends param exactly as given. The activity sets processNodeId and reviewContent just before
     * calling this. No onError is overridden here, so a failed submit never reaches submitSucess.
     */
    public void submitAudit(Context context, IRAuditParam param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().inspectReportAudit(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        // The response body is ignored; any successful response counts as success.
                        if (hasView())
                            getView().submitSucess();
                    }
                }, context));
    }
}
