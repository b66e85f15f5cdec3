/*
 * Plain holder for a check result, description and node id.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.audit;

public class PlanAuditParam {
    // 检查结果
    public int checkResult;

    // 检查描述
    public String checkDesc;

    // 节点id
    public int nodeId;
}
