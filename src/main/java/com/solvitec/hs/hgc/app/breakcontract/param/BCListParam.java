/*
 * Query parameters for a paged list of deduction records, filtered by project, deduction type,
 * rule IDs, time range, keyword and page status. The page field starts as a new PageParam, so
 * callers get a non-null page by default.
 */
package com.solvitec.hs.hgc.app.breakcontract.param;

import com.solvitec.hs.hgc.common.base.PageParam;

public class BCListParam {
    public String busProjectId;
    public String scoreType;                            // 扣分类型
    public String qaDeducteRuleId;                      // 扣分类型多选
    public String qaAssessmentRuleId;
    public String scoreStartTime;
    public String scoreEndTime;
    public String keyword;
    public String pageStatus;
    public PageParam page = new PageParam();
}
