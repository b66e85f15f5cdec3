/*
 * Callbacks through which the presenter hands the screen its loaded check item rows, its
 * deduction-standard rows and the boolean result of saving a question.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

/**
 * desc   : 安全生产-添加问题页面的view
 */
public interface IGIAQSCAddQuestionView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> tab);

    void getEductionStandardResult(List<GIEductionStandardTab> tab);

    void submitSuccess(Boolean check);
}
