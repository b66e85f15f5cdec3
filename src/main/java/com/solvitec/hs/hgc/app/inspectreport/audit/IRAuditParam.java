package com.solvitec.hs.hgc.app.inspectreport.audit;

/**
 * 质量巡检报告管理-质量巡检审批
 */
public class IRAuditParam {
    /**质量检报ID*/
    public int qaInspectReportId;
    /**taskID*/
    public String taskId;
    /**审批结果 1131504 通过 1131503 退回*/
    public int reviewStatus;
    /**退回节点id 审批通过传空*/
    public String processNodeId;
    /**审批意见*/
    public String reviewContent;
}
