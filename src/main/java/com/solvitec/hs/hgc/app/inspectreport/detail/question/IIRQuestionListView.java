/*
 * Callback contract through which the question-list presenter hands the fetched check items to its
 * screen.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail.question;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IIRQuestionListView extends BaseView {
    void requestDataResult(List<IRQuesListEntity> list);
}
