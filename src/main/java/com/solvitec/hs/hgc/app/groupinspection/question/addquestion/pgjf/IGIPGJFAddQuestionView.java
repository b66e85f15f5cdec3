/*
 * Callbacks through which the presenter returns queried check item rows, deduction standard rows,
 * and the combined outcome of a question submission's final saves.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.pgjf;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIPGJFAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> checkItem);

    void getEductionStandardResult(List<GIEductionStandardTab> eductionStandard);

    void submitSuccess(Boolean flag);
}
