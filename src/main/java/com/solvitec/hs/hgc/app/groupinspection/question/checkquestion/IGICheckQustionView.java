/*
 * Callbacks through which the presenter returns the submit outcome, the reloaded question list and
 * the batch settings list to the review screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.checkquestion;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

/**
 * 班组巡检--> 复查问题 view
 */

interface IGICheckQustionView extends BaseView {

    void submitSuccess(boolean success);
    void loadDataResult(List<GIQuestionTab> questionTabs);
    void getBatchResult(List<GIBatchTab> batchTabs);

}
