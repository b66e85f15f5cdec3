/*
 * View callback that reports whether a review submission succeeded, with a message.
 */
package com.solvitec.hs.hgc.app.routine.reviewe;

import com.cg.baseproject.base.BaseView;

public interface IRoutineRevieweView extends BaseView {
    void reviewSuccess(boolean b, String msg);
}
