package com.solvitec.hs.hgc.app.accounts.audit;

/**
 * 结算对数审核请求体. Filled by the audit activity: the id from the intent, the rest on click.
 */
public class AccountsAuditParam {
    public int ctAcLogarithmId;
    public String reviewExplain;
    public int status;  // 1023402 审核通过, 1023403 审核退回
}
