/*
 * Callback that receives the loaded routine detail from RoutineDetailPresenter.
 */
package com.solvitec.hs.hgc.app.routine.common.detail;

import com.cg.baseproject.base.BaseView;

public interface IRoutineDetailView extends BaseView {
    void requestDataResult(RoutineDetailEntity result);
}
