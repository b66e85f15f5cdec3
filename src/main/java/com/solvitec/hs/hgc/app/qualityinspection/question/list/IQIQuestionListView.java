/*
 * Lets the presenter hand a loaded or appended page of question data and a completed deletion back
 * to the list screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

import com.cg.baseproject.base.BaseView;

interface IQIQuestionListView extends BaseView {
    /**
     * 加载数据（刷新、更多）
     *
     * @param isRefresh
     * @param result
     */
    void loadDataResult(boolean isRefresh, QIQuestionListEntity result);

    /**
     * 删除问题
     */
    void deleteQuestionResult();
}
