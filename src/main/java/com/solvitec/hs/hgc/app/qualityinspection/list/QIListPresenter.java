/*
 * Fetches quality-inspection data over the network for a view of type IQIView. Each of the three
 * public methods sends one request through the shared RequestBusiness singleton and wraps its
 * callbacks in a ProgressSubscriber built with the caller's Context. A successful response goes to
 * its own view callback, and every failure goes to dealNetError. Each callback checks hasView()
 * first, so a response that arrives when hasView() is false is dropped. The presenter keeps no
 * state of its own, so the requests are independent and can be issued in any order.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIBatchListEntity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIGetBatechListParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class QIListPresenter extends BasePresenter<IQIView> {

    /**
     * Always asks for page 1 of the batch list. The project id is read from UserMgr each time this
     * is called, so the request follows whichever project is current at that moment. The result is
     * delivered through loadBatchDataResult.
     */
    public void requestBatchData(Context context) {
        QIGetBatechListParam param = new QIGetBatechListParam();
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        param.page.pageNum = 1;
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQIBatchList(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<QIBatchListEntity>() {
                    @Override
                    public void onNext(QIBatchListEntity entity) {
                        if (hasView()) {
                            getView().loadBatchDataResult(entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context)
        );
    }

    /**
     * Loads the check-item data for one batch id and passes the QIListBean to loadResult. The id
     * is sent unchanged, so the caller must validate it.
     */
    public void requestCheckItemList(Context context, int quaInspectBatchId) {

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQIMainData(quaInspectBatchId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<QIListBean>() {
                    @Override
                    public void onNext(QIListBean data) {
                        if (hasView()) {
                            getView().loadResult(data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context)
        );
    }

    /**
     * Loads the detail of one batch by its id and passes it to getBatchDetailResult.
     */
    public void getBatchDetail(Context context, int quaInspectBatchId) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getQIBatchDetail(quaInspectBatchId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<QIBatchDetailEntity>() {
                    @Override
                    public void onNext(QIBatchDetailEntity entity) {
                        if (hasView()) {
                            getView().getBatchDetailResult(entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context)
        );
    }
}
