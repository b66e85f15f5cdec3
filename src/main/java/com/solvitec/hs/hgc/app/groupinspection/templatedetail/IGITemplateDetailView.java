/*
 * Callbacks the presenter uses to return each query result to the detail screen, one per query.
 * The score-level list arrives already filtered, and getBatchInfoResult gets a single row, called
 * only when the batch was found.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIStageTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

import java.util.List;

public interface IGITemplateDetailView extends BaseView {
    void getTemplateDataResult(List<GITemplateTab> result);

    void getRiskLevelResult(List<GIRiskLevelTab> result);

    void getScoreLevelResult(List<GIScoreLevelTab> result);

    void getStageResult(List<GIStageTab> result);

    void getBatchInfoResult(GIBatchTab result);
}
