/*
 * View contract for the appeal list; the presenter uses it to deliver the check-item tree and
 * pages of appeal records.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQLCheckItemEntity;

import java.util.List;

public interface ITIAppealListView extends BaseView{
    void loadCheckItemInfo(List<TIQLCheckItemEntity> entityList);

    /**
     * isRefresh repeats the flag the matching request was made with.
     */
    void loadAppealInfo(boolean isRefresh,List<TIQuestionTab> list);
}
