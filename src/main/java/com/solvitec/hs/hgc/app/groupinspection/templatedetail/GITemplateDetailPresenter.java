/*
 * Runs the local queries behind the template detail screen and hands each result to the view.
 * Every method passes GroupInspectionMgr.getList a table class, a ProgressSubscriber wrapping an
 * onNext listener, and a where clause with one bound argument. Results reach the view only while
 * hasView() is true, so a screen that has gone away gets no callback. getScoreLevel filters its
 * rows before delivery, and getBatchInfo delivers only the first row of a non-empty result.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIStageTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GITemplateDetailPresenter extends BasePresenter<IGITemplateDetailView> {

    public void getTemplateData(Context context, String templateId) {
        // Rows are matched on groupInspectTemplateId; the whole list, possibly empty, goes to the
        // view, which picks the first row itself.
        GroupInspectionMgr.getInstance().getList(GITemplateTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GITemplateTab>>() {
            @Override
            public void onNext(List<GITemplateTab> result) {
                if (hasView()) {
                    getView().getTemplateDataResult(result);
                }
            }
        }, context), "groupInspectTemplateId = ?", templateId);
    }

    public void getRiskLevel(Context context, String templateId) {
        // Risk levels are passed through unfiltered, unlike score levels.
        GroupInspectionMgr.getInstance().getList(GIRiskLevelTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIRiskLevelTab>>() {
            @Override
            public void onNext(List<GIRiskLevelTab> result) {
                if (hasView()) {
                    getView().getRiskLevelResult(result);
                }
            }
        }, context), "groupInspectTemplateId = ?", templateId);
    }

    public void getScoreLevel(Context context, String templateId) {
        GroupInspectionMgr.getInstance().getList(GIScoreLevelTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIScoreLevelTab>>() {
            @Override
            public void onNext(List<GIScoreLevelTab> result) {
                if (hasView()) {
                    // only levels not bound to a check item belong to the template
                    List<GIScoreLevelTab> tabList = new ArrayList<>();
                    if (ListUtils.isNotEmpty(result)) {
                        for (int i = 0; i < result.size(); i++) {
                            // With three rows where one has busCheckItemId "x", only the other two
                            // are forwarded.
                            if (StringUtils.isEmpty(result.get(i).busCheckItemId)) {
                                tabList.add(result.get(i));
                            }
                        }
                    }

                    getView().getScoreLevelResult(tabList);
                }
            }
        }, context), "groupInspectTemplateId = ?", templateId);
    }

    public void getStage(Context context, String templateId) {
        // Stages for the template are forwarded in the order getList returns them.
        GroupInspectionMgr.getInstance().getList(GIStageTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIStageTab>>() {
            @Override
            public void onNext(List<GIStageTab> result) {
                if (hasView()) {
                    getView().getStageResult(result);
                }
            }
        }, context), "groupInspectTemplateId = ?", templateId);
    }

    public void getBatchInfo(Context context, String batchId) {
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> result) {
                // An empty batch result sends no callback at all, so the operate area keeps
                // whatever visibility it had.
                if (ListUtils.isNotEmpty(result)) {
                    if (hasView()) {
                        getView().getBatchInfoResult(result.get(0));
                    }
                }
            }
        }, context), "groupInspectBatchId = ? ", batchId);
    }
}
