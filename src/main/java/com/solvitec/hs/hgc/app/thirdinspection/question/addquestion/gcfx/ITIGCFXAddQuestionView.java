/*
 * Declares the callbacks the add-question screen receives from its presenter: the loaded check
 * items, standards and risk levels as lists, and whether a submission passed.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.gcfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;

import java.util.List;

public interface ITIGCFXAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<TICheckItemTab> list);
    /**
     * Receives the submission outcome; the implementing screen closes only on true.
     */
    void submitSuccess(Boolean success);

    void getEductionStandardResult(List<TIEductionStandardTab> list);

    void getRiskLevelResult(List<TIRiskLevelTab> list);
}
