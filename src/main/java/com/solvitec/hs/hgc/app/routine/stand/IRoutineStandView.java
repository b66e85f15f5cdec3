/*
 * Callbacks through which the stand-record screen learns save and apply results and receives a
 * loaded record.
 */
package com.solvitec.hs.hgc.app.routine.stand;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailEntity;

public interface IRoutineStandView extends BaseView {
    void storageSuccess(boolean result, String message);

    void addSuccess(boolean result, String message);

    void requestDataResult(OnSiteDetailEntity data);
}
