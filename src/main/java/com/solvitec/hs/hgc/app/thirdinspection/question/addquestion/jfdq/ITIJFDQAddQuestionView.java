/*
 * Callbacks through which the presenter hands the question registration screen the check item
 * rows, the already chosen description standards, and the submit outcome.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfdq;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIJFDQAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<TICheckItemTab> result);

    void getEductionStandardResult(List<TIEductionStandardTab> result);

    void submitSuccess(Boolean success);
}
