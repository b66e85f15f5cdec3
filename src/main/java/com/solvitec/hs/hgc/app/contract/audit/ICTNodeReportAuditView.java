/*
 * Callback the audit presenter uses to report a successful submission.
 */
package com.solvitec.hs.hgc.app.contract.audit;

import com.cg.baseproject.base.BaseView;

public interface ICTNodeReportAuditView extends BaseView {

    void submitSucess(boolean isSuccess);
}
