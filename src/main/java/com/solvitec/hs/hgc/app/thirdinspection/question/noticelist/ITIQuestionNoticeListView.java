/*
 * Callbacks for the notice list screen: a page of questions with its refresh flag, the check item
 * lookup, and the batch whose score flag sets the adapter.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticelist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

interface ITIQuestionNoticeListView extends BaseView {

    void loadDataResult(boolean isRefresh, List<TIQuestionTab> list);

    void getCheckItemDataResult(List<TICheckItemTab> list);

    void getBatchInfoResult(TIBatchTab tabs);
}
