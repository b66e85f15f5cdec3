/*
 * Callback the audit presenter calls after a submission succeeds.
 */
package com.solvitec.hs.hgc.app.designchange.audit;

import com.cg.baseproject.base.BaseView;

public interface IDesignChangeAuditView extends BaseView {
    void submitSucess(boolean isSuccess);
}
