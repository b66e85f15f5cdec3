/*
 * Declares the three callbacks the add-question presenter drives: one for each lookup's row list,
 * and submitSuccess, which receives the submit's combined boolean on the main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.template;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIWMSGTemplateAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> data);

    void getEductionStandardResult(List<GIEductionStandardTab> data);

    void submitSuccess(Boolean flag);
}
