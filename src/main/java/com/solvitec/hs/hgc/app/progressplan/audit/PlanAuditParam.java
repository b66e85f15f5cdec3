/*
 * Request fields for one audit, filled by the screen before each submit.
 */
package com.solvitec.hs.hgc.app.progressplan.audit;

/**
 * <p>描述：提交给接口的参数内容</p>
 *
 */
public class PlanAuditParam {
    public int nodeId;
    public String checkDesc;
    public int checkResult;
}
