/*
 * Sends the two list-screen requests through RequestBusiness, one for the project's batch list and
 * one for a page of reports. Each runs under a ProgressSubscriber tied to the caller's context. A
 * successful result reaches the view only while a view is attached. A failure gets the listener's
 * default handling and is then passed to the view's dealNetError.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class InspectReportListPresenter extends BasePresenter<IInspectReportListView> {
    public void getBatchList(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getIRBatchList(UserMgr.getInstance().getProjectId())
                , new ProgressSubscriber(new SubscriberOnNextListener<List<IRBatchEntity>>() {
                    @Override
                    public void onNext(List<IRBatchEntity> list) {
                        if (hasView()) {
                            getView().requestBatchListResult(list);
                        }
                    }

                    @Override
                    public void onError(int errCode, Throwable e) {
                        super.onError(errCode, e);
                        if (hasView()) {
                            getView().dealNetError(errCode, e);
                        }
                    }
                }, context));
    }

    public void requestData(Context context, final boolean isRefresh, IRListParam param) {

        // The page number lives in the caller's IRListParam: a refresh sets it to 1 and load-more
        // adds one, so two load-mores after a refresh ask for pages 2 and then 3. The change
        // happens before the request is sent, so a failed load-more still leaves the counter
        // advanced.
        param.page.pageNum = isRefresh ? 1 : param.page.pageNum +1;

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getIRListData(param)
                , new ProgressSubscriber(new SubscriberOnNextListener<IRListEntity>() {
                    @Override
                    public void onNext(IRListEntity entity) {
                        if (hasView()) {
                            // isRefresh is final so the callback can hand it back, telling the
                            // view whether this result answers a first-page request.
                            getView().requestDataResult(isRefresh,entity);
                        }
                    }

                    @Override
                    public void onError(int errCode, Throwable e) {
                        super.onError(errCode, e);
                        if (hasView()) {
                            getView().dealNetError(errCode, e);
                        }
                    }
                }, context));
    }
}
