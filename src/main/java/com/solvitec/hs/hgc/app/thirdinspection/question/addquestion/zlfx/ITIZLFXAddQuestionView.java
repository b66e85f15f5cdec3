/*
 * Callbacks the add-question screen implements to receive the check-item details, the selected
 * description standards and the outcome of a submit.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zlfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIZLFXAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<TICheckItemTab> list); // 检查项明细

    void getEductionStandardResult(List<TIEductionStandardTab> list); // 问题描述标准

    void submitSuccess(Boolean success);

}
