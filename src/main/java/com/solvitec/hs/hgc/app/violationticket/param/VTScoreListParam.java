/*
 * Query for one ticket's score entries, filtered by keyword, rule, score type and time range, with
 * page preset to a new PageParam.
 */
package com.solvitec.hs.hgc.app.violationticket.param;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 奖罚单扣分明细列表请求参数
 */
public class VTScoreListParam {
    public String qaDeducteId;
    public String keyword;
    public String qaAssessmentRuleId;                   // 考核规则
    public String scoreTypeCode;                        // 扣分类型
    public String scoreBeginTime;
    public String scoreEndTime;
    public PageParam page = new PageParam();
}
