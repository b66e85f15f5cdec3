/*
 * Lets the presenter return a fetched report page to the screen.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import com.cg.baseproject.base.BaseView;

interface IWorkDailyListView extends BaseView {

    void requestDataResult(boolean isRefresh,WorkDailyEntity workDailyEntity);

}
