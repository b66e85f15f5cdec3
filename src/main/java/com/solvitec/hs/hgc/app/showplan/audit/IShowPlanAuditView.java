/*
 * Contract through which the audit presenter reports whether a submission succeeded, with a
 * message.
 */
package com.solvitec.hs.hgc.app.showplan.audit;

import com.cg.baseproject.base.BaseView;

interface IShowPlanAuditView extends BaseView {
    void submitSucess(boolean isSuccess, String message);
}
