/*
 * Callbacks through which the presenter returns the two lookup results and the submit outcome,
 * which is true only when every write succeeded.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfdq;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIJFDQAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> result);

    void getEductionStandardResult(List<GIEductionStandardTab> result);

    void submitSuccess(Boolean success);
}
