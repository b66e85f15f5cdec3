/*
 * Callbacks the add-question screen implements for the loads and submit it starts: check item
 * rows, deduction standard rows, and whether a submitted question was saved.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zbgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

/**
 * description：添加问题view
 */
public interface ITIZBGLAddQuestionView extends BaseView {
    void getCheckItemDataResult(List<TICheckItemTab> checkItemTabList);

    void getEductionStandardResult(List<TIEductionStandardTab> checkItemTabList);

    void submitSuccess(Boolean aBoolean);
}
