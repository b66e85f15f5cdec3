/*
 * Callbacks through which the presenter returns results to the add-question screen: loaded check
 * items, deduction standards for an edited question, and the submit outcome.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.template;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIWMSGTemplateAddQuestionView extends BaseView {
    void getCheckItemDataResult(List<TICheckItemTab> list);
    void submitSuccess(Boolean b);

    void getEductionStandardResult(List<TIEductionStandardTab> list);
}
