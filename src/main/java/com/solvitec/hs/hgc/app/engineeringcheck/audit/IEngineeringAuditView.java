/*
 * Callback from the audit presenter reporting whether the audit update succeeded.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.audit;

import com.cg.baseproject.base.BaseView;

public interface IEngineeringAuditView extends BaseView {

    /**
     * 提交审核结果
     */
    void submitSucess(boolean isSuccess);
}
