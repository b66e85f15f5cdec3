/*
 * Callbacks a screen implements to receive the loaded check items, the list of standard clauses,
 * and the result of submitting a question.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfxm;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIJFXMAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<TICheckItemTab> result);

    void getEductionStandardResult(List<TIEductionStandardTab> result);


    void submitSuccess(Boolean result);
}
