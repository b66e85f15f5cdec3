/*
 * Callbacks for the question review screen: loaded questions, batch lookup results, and whether a
 * review submission was saved.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.checkquestion;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

/**
 * 第三方巡查审核类
 *
 */
interface ITICheckQustionView extends BaseView {

    void loadDataResult(List<TIQuestionTab> list);

    void getBatchResult(List<TIBatchTab> list);

    void submitSuccess(boolean status);
}
