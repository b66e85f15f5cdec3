/*
 * Callback through which the detail presenter hands the loaded report, which may be null, to the
 * screen.
 */
package com.solvitec.hs.hgc.app.workdaily.detail;

import com.cg.baseproject.base.BaseView;

interface IWorkDailyDetailView extends BaseView {
    void requestDataResult(WorkDailyDetailEntity entity);
}
