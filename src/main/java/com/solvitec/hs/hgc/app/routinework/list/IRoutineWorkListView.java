/*
 * Callback through which the presenter returns one loaded routine-work page to the screen.
 */
package com.solvitec.hs.hgc.app.routinework.list;

import com.cg.baseproject.base.BaseView;

public interface IRoutineWorkListView extends BaseView {
    void requestDataResult(boolean isRefresh, RoutineWorkListEntity data);
}
