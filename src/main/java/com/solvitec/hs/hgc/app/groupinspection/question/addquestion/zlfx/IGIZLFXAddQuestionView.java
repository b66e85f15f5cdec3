/*
 * Callbacks the presenter uses to return check items, deduction standards and the submit result to
 * the screen, each called only while a view is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zlfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIZLFXAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> list);

    void getEductionStandardResult(List<GIEductionStandardTab> list);

    void submitSuccess(Boolean bool);
}
