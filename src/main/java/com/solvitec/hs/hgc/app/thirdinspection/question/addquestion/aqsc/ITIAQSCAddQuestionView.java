/*
 * Callbacks that a safety-production add-question screen implements: one receives the loaded
 * standards, one the check items, and one whether the submission succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.aqsc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

/**
 * 安全生产
 */
public interface ITIAQSCAddQuestionView extends BaseView {

    void getEductionStandardResult(List<TIEductionStandardTab> list);

    void getCheckItemDataResult(List<TICheckItemTab> list);

    void submitSuccess(Boolean bool);

}
