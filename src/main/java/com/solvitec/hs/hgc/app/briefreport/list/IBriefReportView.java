/*
 * Callback through which the presenter delivers a loaded page to the screen.
 */
package com.solvitec.hs.hgc.app.briefreport.list;

import com.cg.baseproject.base.BaseView;

public interface IBriefReportView extends BaseView {

    void requestDataResult(boolean isRefresh, BriefReportEntity data);

}
