/*
 * Callback through which the audit screen receives the result of an audit submission.
 */
package com.solvitec.hs.hgc.app.workstart.audit;

import com.cg.baseproject.base.BaseView;

public interface IWorkStartAuditView extends BaseView {

    void submitSucess(boolean isSuc);
}
