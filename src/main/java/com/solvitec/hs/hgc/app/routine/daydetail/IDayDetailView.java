/*
 * Callback the presenter uses to hand a loaded record to the screen, in addition to BaseView's
 * shared methods.
 */
package com.solvitec.hs.hgc.app.routine.daydetail;

import com.cg.baseproject.base.BaseView;

public interface IDayDetailView extends BaseView {

    void requestDataResult(DayDetailEntity dayDetailEntity);
}
