/*
 * Loads the rows behind the appeal detail screen through ThirdInspectionMgr and forwards each
 * result list to the attached view. Each method queries one table with a single-parameter where
 * clause. It wraps the callback in a progress subscriber tied to the given context and delivers
 * the result only while a view is attached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class TIAppealDetailPresenter extends BasePresenter<ITIAppealDetailView> {
    /**
     * The id is matched against questionOrderId, the same column the appeal query below uses.
     */
    public void getQuestionInfo(Context context,String id){
        ThirdInspectionMgr.getInstance().getList(TIQuestionTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIQuestionTab>>() {
            @Override
            public void onNext(List<TIQuestionTab> o) {
                // The result is dropped if the view has detached before the query finishes.
                if (hasView()){
                    getView().getQuestionInfoResult(o);
                }
            }
        },context),"questionOrderId = ?",id);
    }

    public void getAppealInfo(Context context, String id){
        ThirdInspectionMgr.getInstance().getList(TIQuestionAppealTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIQuestionAppealTab>>() {
            @Override
            public void onNext(List<TIQuestionAppealTab> o) {
                if (hasView()){
                    getView().getAppealInfoResult(o);
                }
            }
        },context),"questionOrderId = ?",id);
    }

    /**
     * Called from the question result with that question's batch id.
     */
    public void getBatchInfo(Context context, String batchId){
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> o) {
                if (hasView()){
                    getView().getBatchInfoResult(o);
                }
            }
        },context),"thirdInspectBatchId = ?",batchId);
    }

}
