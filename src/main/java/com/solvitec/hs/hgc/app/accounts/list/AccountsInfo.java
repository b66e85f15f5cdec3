/*
 * Plain data record for one settlement row, filled from the list response and read by the adapter
 * and the list screen.
 */
package com.solvitec.hs.hgc.app.accounts.list;

public class AccountsInfo {

    /**
     * Raw status code, matched in the adapter against AccountsStateEnum codes to choose the row
     * icon.
     */
    public int status;

    /**
     * 操作用户最近的处理时间
     */
    public long applyStatusTime;

    /**
     * 结算对数id
     */
    public int ctAcLogarithmId;

    /**
     * 退回次数
     */
    public int backCount;

    /**
     * 审批状态名称
     */
    public String statusName;

    /**
     * 合同编号
     */
    public String contractCode;

    /**
     * 合同名称
     */
    public String contractName;

    /**
     * 工程名称
     */
    public String projectName;

    /**
     * 分包商名称
     */
    public String busContractorName;
}
