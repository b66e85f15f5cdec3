/*
 * Callbacks the notice-list presenter uses to deliver query results: all matching check items, the
 * first matching batch, and a page of questions together with its refresh flag.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticelist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

interface IGIQuestionNoticeListView extends BaseView {

    void getCheckItemDataResult(List<GICheckItemTab> list);

    void getBatchInfoResult(GIBatchTab batchTab);

    void loadDataResult(boolean isRefresh,List<GIQuestionTab> questionList);
}
