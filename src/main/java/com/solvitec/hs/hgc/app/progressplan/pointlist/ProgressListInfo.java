/*
 * One plan point as the list row shows it: names, planned and actual times, report and return
 * counts, and two status codes.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

public class ProgressListInfo {

    public String completeConditionCount;
    /**
     * 计划包点名称
     */
    public String nodeName;
    /**
     * 计划包点ID
     */
    public int nodeId;
    /**
     * Compared with PlanPointAuditEnum codes to choose the row's badge.
     */
    public int nodeStatusCode;
    /**
     * 计划开始时间
     */
    public long nodeBeginTime;
    /**
     * 计划结束时间
     */
    public long nodeEndTime;
    /**
     * 包点预警状态描述
     */
    public String nodeWarn;
    /**
     * 包点预警状态描述
     */
    public String nodeTimeStatusName;
    /**
     * 包点预警状态Code
     */
    public int nodeTimeStatusCode;
    /**
     * 汇报次数
     */
    public int nodeReportCount;
    /**
     * 退回次数
     */
    public int nodeReturnCount;
    /**
     * 责任人名称
     */
    public String mainDutyUser;
    /**
     * 计划类型名称
     */
    public String nodeLevelName;
    /**
     * Displayed only for points whose nodeStatusCode is NODE_FINISH.
     */
    public long nodeActualBeginTime;
    public long nodeActualEndTime;
}
