/*
 * Callbacks through which the presenter delivers loaded check items, risk levels and education
 * standards, and the outcome of submitting a question.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.gcfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;

import java.util.List;

public interface IGIGCFXAddQuestionView extends BaseView {

    //获取检查项
    void getCheckItemDataResult(List<GICheckItemTab> checkItemList);

    //获取风险等级
    void getRiskLevelResult(List<GIRiskLevelTab> riskLevelList);

    //获取检查标准
    void getEductionStandardResult(List<GIEductionStandardTab> educationStandardList);

    /**
     * isSuccess is false when the question save or any later write reported failure.
     */
    void submitSuccess(Boolean isSuccess);
}
