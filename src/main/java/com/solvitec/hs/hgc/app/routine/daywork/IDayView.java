/*
 * Callback contract the presenter uses to deliver one page of records; isFresh tells the view
 * whether to replace its list or append to it.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import com.cg.baseproject.base.BaseView;

public interface IDayView extends BaseView {
    void requestDataResult(boolean isFresh, DayEntity result);
}
