/*
 * Presenter for the detail screen that sends its three network requests through the
 * RequestBusiness singleton. Each request is wrapped in a ProgressSubscriber bound to the given
 * Context. requestOrganData and requestData pass results to the view only while hasView() is true,
 * so a response arriving after the view detaches is dropped. share posts a BRShareParam and
 * ignores the reply.
 */
package com.solvitec.hs.hgc.app.briefreport.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class ReportDetailPresenter extends BasePresenter<IReportDetailView> {

    public ReportDetailPresenter() {
        super();
    }

    public void requestData(Context context, String brReportId, int organId) {
        // A fixed "1" is sent with every detail request. organId comes from the first organisation
        // returned by requestOrganData.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().briefReportDetail(brReportId, "1", organId), new ProgressSubscriber(new SubscriberOnNextListener<BRDetailEntity>() {
            @Override
            public void onNext(BRDetailEntity entity) {
                if (hasView()) {
                    getView().requestDataResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Errors get the listener's default handling and the view receives no callback, so
                // the screen keeps its previous state.
                super.onError(code, e);
            }

        }, context));
    }

    public void requestOrganData(Context context, String brReportId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().briefReportOrgan(brReportId), new ProgressSubscriber(new SubscriberOnNextListener<List<BROrganEntity>>() {
            @Override
            public void onNext(List<BROrganEntity> entity) {
                if (hasView()) {
                    getView().requestOrganDataResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // On failure no organisation list reaches the view, so the detail request is never
                // made.
                super.onError(code, e);
            }

        }, context));
    }

    public void share(Context context, String brReportId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().briefReportOperation(new BRShareParam(brReportId)), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {


            @Override
            public void onNext(Object entity) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // A failed share record leaves the share sheet unaffected, because the sheet is
                // opened right after this call.
                super.onError(code, e);
            }

        }, context));
    }
}
