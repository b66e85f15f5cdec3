/*
 * Callbacks through which the presenter returns results to the screen: the check-item list, the
 * deduction-standard list, and whether a submitted question was fully saved.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jlgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIJLGLAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> data);

    void getEductionStandardResult(List<GIEductionStandardTab> data);

    void submitSuccess(Boolean isSuccess);

}
