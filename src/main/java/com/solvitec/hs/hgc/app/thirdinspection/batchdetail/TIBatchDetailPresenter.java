/*
 * Sends close and delete requests for a batch and updates the locally stored batch rows after the
 * server succeeds. It then notifies the view only if one is still attached. On failure it runs the
 * subscriber's default error handling and then hands the error to the view.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class TIBatchDetailPresenter extends BasePresenter<ITIBatchDetailView> {
    /**
     * 关闭批次
     *
     * @param thirdInspectBatchId 批次id
     */
    public void closeBatch(Context context, final String thirdInspectBatchId) {
        // The Context is passed only to the ProgressSubscriber; the batch id is captured for the
        // local update in onNext.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().closeTIBatch(thirdInspectBatchId), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object resultObj) {
                // Only the first locally stored row matching the id is marked YGB; if none is
                // stored, the local update is skipped but the view is still told the close
                // succeeded.
                List<TIBatchTab> tabList = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1, "thirdInspectBatchId = ?", thirdInspectBatchId);
                if (ListUtils.isNotEmpty(tabList)) {
                    tabList.get(0).batchStatus = TIBatchStatusEnum.YGB.getCode();
                    tabList.get(0).batchStatusDesc = TIBatchStatusEnum.YGB.getName();
                    // Saves the new status and status text to the row, using that row's own id.
                    tabList.get(0).update(tabList.get(0).id);
                }
                if (hasView()) getView().closeBatchResult();
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // The base error handling runs before the view's handler, and it still runs when
                // the view is gone.
                super.onError(errorCode, e);
                if (hasView()) {
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }

    /**
     * 删除批次
     *
     * @param thirdInspectBatchId 批次id
     */
    public void deleteBatch(Context context, final String thirdInspectBatchId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().deleteTIBatch(thirdInspectBatchId), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object resultObj) {
                // Local rows are removed even when the view is gone. Every row with this batch
                // id is deleted, not just one.
                ThirdInspectionMgr.getInstance().deleteList(TIBatchTab.class, "thirdInspectBatchId = ?", thirdInspectBatchId);
                if (hasView()) getView().deleteBatchResult();
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);
                if (hasView()) {
                    getView().dealNetError(errorCode, e);
                }
            }
        }, context));
    }
}
