package com.solvitec.hs.hgc.app.accounts.audit;

import com.cg.baseproject.base.BaseView;

/**
 * 结算对数审核View
 */
public interface IAccountsAuditView extends BaseView {

    /**
     * 提交成功
     */
    void submitSucess(boolean success);
}
