/*
 * View callback through which the feedback list screen receives a loaded FeedbackListEntity.
 */
package com.solvitec.hs.hgc.app.feedback.list;

import com.cg.baseproject.base.BaseView;

public interface IFeedbackListView extends BaseView {
    void getQuestionListSuccess(FeedbackListEntity entity);
}
