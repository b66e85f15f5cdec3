/*
 * Paged ticket-list query with project, keyword, status, department and reward/punish filters plus
 * a deduction time range; page starts as a new PageParam.
 */
package com.solvitec.hs.hgc.app.violationticket.param;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 奖罚单列表请求参数
 */
public class ViolationTicketListParam {
    public String busProjectId;
    public String keyword;
    public String deducteStatusCode;                    // 状态
    public String departmentTypeCode;                   // 部门
    public String rewardPunishType;                     // 奖罚类型
    public String deducteBeginTime;
    public String deducteEndTime;
    public PageParam page = new PageParam();
}
