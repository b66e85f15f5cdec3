/*
 * Callback contract through which the question-list presenter hands a loaded list back to its
 * view.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionfragment;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface IShowPlanQuestionView extends BaseView {
    void requestDataResult(List<ShowPlanQuestionListEntity> entityList);
}
