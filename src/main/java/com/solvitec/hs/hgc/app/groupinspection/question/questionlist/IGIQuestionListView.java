/*
 * Callbacks through which GIQuestionListPresenter delivers a question page with its refresh flag,
 * the check-item tree, a single batch row and the appeal count to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

public interface IGIQuestionListView extends BaseView {

    void loadQuestionInfo(boolean isRefresh, List<GIQuestionTab> data);

    void loadCheckItemInfo(List<GIQLCheckItemEntity> data);

    void getBatchInfoResult(GIBatchTab data);

    void appealCount(Integer total);
}
