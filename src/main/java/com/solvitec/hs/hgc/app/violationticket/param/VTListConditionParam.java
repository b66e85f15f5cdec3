/*
 * Filter strings for the ticket list form, with no paging or date range.
 */
package com.solvitec.hs.hgc.app.violationticket.param;

/**
 * 奖罚单列表筛选条件请求参数
 */
public class VTListConditionParam {
    public String busProjectId;
    public String keyword;
    public String deducteStatusCode;
    public String departmentTypeCode;
    public String rewardPunishType;
}
