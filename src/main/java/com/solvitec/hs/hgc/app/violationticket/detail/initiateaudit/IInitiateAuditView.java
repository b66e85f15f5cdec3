/*
 * Contract through which the review presenter reports whether submitting succeeded.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit;

import com.cg.baseproject.base.BaseView;

public interface IInitiateAuditView extends BaseView {

    void submitSucess(boolean success, String msg);

}
