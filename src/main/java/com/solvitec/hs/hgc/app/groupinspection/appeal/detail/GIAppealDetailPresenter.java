/*
 * Loads the rows the detail screen needs through GroupInspectionMgr, one table type per method.
 * Each method filters with one where clause and one argument. The resulting list goes to the view
 * through a ProgressSubscriber built with the given context. getBatchInfo is started by the view
 * only after the question row has arrived.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

/**
 * 类描述：集团巡检-申诉-详情
 */
public class GIAppealDetailPresenter extends BasePresenter<IGIAppealDetailView> {

    public void getQuestionInfo(Context context, String questionId) {
        // The array holds the clause first and its argument second, so only rows whose
        // questionOrderId equals questionId are returned.
        GroupInspectionMgr.getInstance().getList(GIQuestionTab.class, new ProgressSubscriber<List<GIQuestionTab>>(new SubscriberOnNextListener<List<GIQuestionTab>>() {
            @Override
            public void onNext(List<GIQuestionTab> list) {
                // A result that arrives after the view is detached is dropped.
                if (hasView()) {
                    getView().getQuestionInfoResult(list);
                }
            }
        }, context), new String[]{"questionOrderId = ?", questionId});
    }

    public void getAppealInfo(Context context, String questionId) {
        GroupInspectionMgr.getInstance().getList(GIQuestionAppealTab.class, new ProgressSubscriber<List<GIQuestionAppealTab>>(new SubscriberOnNextListener<List<GIQuestionAppealTab>>() {
            @Override
            public void onNext(List<GIQuestionAppealTab> list) {
                if (hasView()) {
                    // Both the question query and this one filter on the same questionOrderId
                    // value.
                    getView().getAppealInfoResult(list);
                }
            }
        }, context), new String[]{"questionOrderId = ?", questionId});
    }

    public void getBatchInfo(Context context, String questionBatchId) {
        // The id comes from the question row's groupInspectBatchId.
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<List<GIBatchTab>>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> list) {
                if (hasView()) {
                    getView().getBatchInfoResult(list);
                }
            }
        }, context), new String[]{"groupInspectBatchId = ?", questionBatchId});
    }
}
