/*
 * Callbacks through which the presenter gives the activity the rows it loaded for one question:
 * the question itself, its appeals and its inspection batch, each as a list.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

public interface ITIAppealDetailView extends BaseView {
    void getQuestionInfoResult(List<TIQuestionTab> list);
    void getAppealInfoResult(List<TIQuestionAppealTab> list);
    void getBatchInfoResult(List<TIBatchTab> list);
}
