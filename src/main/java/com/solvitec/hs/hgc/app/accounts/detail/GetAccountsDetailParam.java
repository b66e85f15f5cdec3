/*
 * Request parameter object that carries the id of the settlement reconciliation record.
 */
package com.solvitec.hs.hgc.app.accounts.detail;

/**
 * 请求结算对数数据详情的参数
 */
public class GetAccountsDetailParam {
    //结算对数id
    private int ctCompleteId;

    public GetAccountsDetailParam(int ctCompleteId) {
        this.ctCompleteId = ctCompleteId;
    }
}
