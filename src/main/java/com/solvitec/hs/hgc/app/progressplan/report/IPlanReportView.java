/*
 * View callback the report screen receives after a submission.
 */
package com.solvitec.hs.hgc.app.progressplan.report;

import com.cg.baseproject.base.BaseView;

public interface IPlanReportView extends BaseView {
    void submitSucess(boolean iscUpdate, String msg);
}
