/*
 * Callbacks through which the question detail screen gets its question list and the ids and type
 * of an operation.
 */
package com.solvitec.hs.hgc.app.scenecheck.questiondetail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import java.util.List;

interface ISCQuestionDetailView extends BaseView {
    void loadQuestionInfoResult(List<SCQuestionTab> questionList); // 问题列表回调

    void operateResult(List<Integer> operateIds, int operateType); // 操作回调
}
