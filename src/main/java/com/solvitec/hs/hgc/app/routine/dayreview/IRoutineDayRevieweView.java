/*
 * Callback contract through which the review presenter reports a submission's outcome and message.
 */
package com.solvitec.hs.hgc.app.routine.dayreview;

import com.cg.baseproject.base.BaseView;

public interface IRoutineDayRevieweView extends BaseView {

    void reviewSuccess(boolean success, String msg);
}
