/*
 * Declares the callback the audit screen receives after each submission.
 */
package com.solvitec.hs.hgc.app.violationticket.audit;

import com.cg.baseproject.base.BaseView;

public interface IViolationTicketAuditView extends BaseView {
    void submitSucess(boolean isSucess,String msg);
}
