/*
 * Callbacks that the question list screen implements so its presenter can deliver question pages,
 * the check item tree, the appeal count and batch details.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

public interface ITIQuestionListView extends BaseView {

    void loadQuestionInfo(boolean isRequestFromHeader, List<TIQuestionTab> data);

    void loadCheckItemInfo(List<TIQLCheckItemEntity> checkItemInfo);

    void appealCount(Integer count);

    void getBatchInfoResult(TIBatchTab batchInfo);
}
