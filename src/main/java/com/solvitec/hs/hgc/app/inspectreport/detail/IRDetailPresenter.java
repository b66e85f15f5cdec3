/*
 * Makes the two network calls behind the report detail screen: one fetches the report detail and
 * the other fetches its approval flow chart. Both go through RequestBusiness.toSubscribe, each
 * with a ProgressSubscriber bound to the passed context. Results reach the view only while
 * hasView() holds. The two requests are independent, so their callbacks can arrive in either
 * order.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 质量巡检报告-详情
 */
public class IRDetailPresenter extends BasePresenter<IIRDetailView> {

    public void requestData(Context context, int qaInspectReportId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getIRDetail(qaInspectReportId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<IRDetailEntity>() {
                    @Override
                    public void onNext(IRDetailEntity data) {
                        if (hasView())
                            getView().requestDetailResult(data);
                    }

                    // This only defers to the base error handling and never calls the view, so a
                    // failed request leaves the screen without a detail callback.
                    @Override
                    public void onError(int responseCode, Throwable e) {
                        super.onError(responseCode, e);
                    }
                }, context));
    }
    //获取审批流程
    public void getProcessInfo(Context context, int qaInspectReportId){
        // This uses the same report id as requestData but calls a separate endpoint and returns a
        // FlowChartEntity instead of an IRDetailEntity.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getIRProcessInfo(qaInspectReportId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<FlowChartEntity>() {
                    @Override
                    public void onNext(FlowChartEntity entity) {
                        if (hasView())
                            getView().getProcessInfoResult(entity);
                    }

                    // As with the detail request, an error skips getProcessInfoResult, and only
                    // the base handling runs.
                    @Override
                    public void onError(int responseCode, Throwable e) {
                        super.onError(responseCode, e);
                    }
                }, context));
    }

}
