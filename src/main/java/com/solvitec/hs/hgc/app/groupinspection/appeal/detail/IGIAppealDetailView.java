/*
 * Callbacks the presenter calls with query results. Each receives a list that may be empty, and
 * the activity uses only the first element.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

/**
 * 类描述：集团巡检-申诉-详情
 */
public interface IGIAppealDetailView extends BaseView {

    void getQuestionInfoResult(List<GIQuestionTab> list);

    void getAppealInfoResult(List<GIQuestionAppealTab> list);

    void getBatchInfoResult(List<GIBatchTab> list);
}
