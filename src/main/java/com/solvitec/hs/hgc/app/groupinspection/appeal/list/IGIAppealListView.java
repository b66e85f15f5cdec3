/*
 * Callbacks the presenter uses to give the appeal screen its check item tree and each page of
 * appeal rows.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQLCheckItemEntity;

import java.util.List;

public interface IGIAppealListView extends BaseView {

    void loadCheckItemInfo(List<GIQLCheckItemEntity> mCheckItemEntityList);

    /**
     * isRefresh is true when the rows are page one.
     */
    void loadAppealInfo(boolean isRefresh, List<GIQuestionTab> list);

}
