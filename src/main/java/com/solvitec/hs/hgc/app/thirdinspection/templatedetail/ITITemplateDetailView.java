/*
 * Callbacks the presenter uses to return local query results to the template detail screen. Each
 * method receives the rows for one table, except the batch callback, which gets only the first
 * matching batch row.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIStageTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

import java.util.List;

public interface ITITemplateDetailView extends BaseView {
    /**
     * Receives every template row with the requested id; the screen uses only the first.
     */
    void getTemplateDataResult(List<TITemplateTab> data);
    void getRiskLevelResult(List<TIRiskLevelTab> data);
    void getScoreLevelResult(List<TIScoreLevelTab> data);
    void getStageResult(List<TIStageTab> data);
    void getBatchInfoResult(TIBatchTab batchTab);
}
