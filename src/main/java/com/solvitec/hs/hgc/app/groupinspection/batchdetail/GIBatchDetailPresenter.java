/*
 * Loads, closes and deletes a group-inspection batch for IGIBatchDetailView. Loading reads the
 * batch from the local GIBatchTab store by groupInspectBatchId. Closing and deleting first call
 * the server through RequestBusiness, and only on success update or remove the local rows before
 * calling the view back. Every view callback checks hasView, so a result that arrives after the
 * view detaches is dropped. Network errors reach the view's dealNetError after the subscriber's
 * own handling.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class GIBatchDetailPresenter extends BasePresenter<IGIBatchDetailView> {
    /**
     * The query runs asynchronously with a progress subscriber and delivers only the first
     * matching row. An empty result calls nothing, so the screen keeps whatever it already showed.
     */
    public void getBatchInfo(final Context context, final String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> list) {
                if (ListUtils.isNotEmpty(list)) {
                    if (hasView()) getView().getBatchInfoResult(list.get(0));
                }
            }
        }, context), "groupInspectBatchId = ?", batchId);
    }

    public void closeBatch(final Context context, final String batchId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().closeGIBatch(batchId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // If the view is gone, the local update still runs; only the result is skipped.
                        // The local copy is re-read synchronously and moved to YGB, so later
                        // local reads see the closed status.
                        List<GIBatchTab> list = GroupInspectionMgr.getInstance().getList(GIBatchTab.class, -1, "groupInspectBatchId = ?", batchId);
                        if (ListUtils.isNotEmpty(list)) {
                            GIBatchTab tab = list.get(0);
                            tab.batchStatus = GIBatchStatusEnum.YGB.getCode();
                            tab.batchStatusDesc = GIBatchStatusEnum.YGB.getName();
                            tab.update(tab.id);
                        }
                        if (hasView()) getView().closeBatchResult();
                    }

                    @Override
                    public void onError(int errorCode, Throwable t) {
                        // The subscriber's default error handling runs first; the view then gets
                        // the error code and cause.
                        super.onError(errorCode, t);
                        if (hasView()) getView().dealNetError(errorCode, t);
                    }
                }, context));
    }

    public void deleteBatch(final Context context, final String batchId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteGIBatch(batchId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // Local rows for the batch are removed only after the server confirms the
                        // delete, so a failed request leaves the local copy as it was.
                        GroupInspectionMgr.getInstance().deleteList(GIBatchTab.class, "groupInspectBatchId = ?", batchId);
                        if (hasView()) getView().deleteBatchResult();
                    }

                    @Override
                    public void onError(int errorCode, Throwable t) {
                        super.onError(errorCode, t);
                        if (hasView()) getView().dealNetError(errorCode, t);
                    }
                }, context));
    }
}
