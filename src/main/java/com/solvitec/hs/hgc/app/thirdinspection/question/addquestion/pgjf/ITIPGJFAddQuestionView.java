/*
 * Declares the callbacks a presenter uses to return check-item data, deduction standards and the
 * submit outcome to the question-entry screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.pgjf;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIPGJFAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<TICheckItemTab> list);

    void getEductionStandardResult(List<TIEductionStandardTab> tab);

    void submitSuccess(Boolean result);

}
