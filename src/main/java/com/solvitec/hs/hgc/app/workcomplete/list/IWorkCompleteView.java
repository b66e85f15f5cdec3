/*
 * The list presenter uses this callback to hand one page of results to the screen, flagged as
 * either a first page or a following one.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

import com.cg.baseproject.base.BaseView;

public interface IWorkCompleteView extends BaseView {
    void requestDataResult(boolean isRefresh, WorkCompleteListEntity entity);
}
