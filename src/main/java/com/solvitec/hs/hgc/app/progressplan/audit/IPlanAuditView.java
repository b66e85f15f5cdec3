/*
 * Lets the audit presenter report a submission result to its screen.
 */
package com.solvitec.hs.hgc.app.progressplan.audit;

import com.cg.baseproject.base.BaseView;

/**
 * <p>描述：审核视图</p>
 *
 */

public interface IPlanAuditView extends BaseView {
    void submitSucess(boolean success);
}
