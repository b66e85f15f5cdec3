/*
 * Callback through which SafeLogPresenter delivers one loaded safety log.
 */
package com.solvitec.hs.hgc.app.routine.daywork.safe.detail;

import com.cg.baseproject.base.BaseView;

public interface ISafeLogView extends BaseView {

    void requestDataResult(SafeLogEntity entity);
}
