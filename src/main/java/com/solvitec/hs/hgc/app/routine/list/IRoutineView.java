/*
 * Callback through which RoutinePresenter delivers the routine module list.
 */
package com.solvitec.hs.hgc.app.routine.list;

import com.cg.baseproject.base.BaseView;

public interface IRoutineView extends BaseView {

    void requestDataResult(RoutineEntity entity);

}
