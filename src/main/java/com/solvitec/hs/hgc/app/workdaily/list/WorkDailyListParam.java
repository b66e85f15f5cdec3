/*
 * Filters and paging state sent with each list request; the screen keeps and mutates one instance.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class WorkDailyListParam {

    public int busProjectId;
    public String dayReportStatus; // 日报状态
    public String dayReportName; // 日报名称
    public String constructionDateStart; // 施工日期-开始时间
    public String constructionDateEnd; // 施工日期-结束时间
    public PageParam page = new PageParam();
}
