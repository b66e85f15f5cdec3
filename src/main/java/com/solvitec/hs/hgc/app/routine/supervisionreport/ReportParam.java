/*
 * Query filters for the report list; one instance lives as long as the activity, and the presenter
 * changes its page number in place.
 */
package com.solvitec.hs.hgc.app.routine.supervisionreport;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * @function: 监理报告的查询入参
 */

public class ReportParam {

    public int        busProjectId;
    public String     fileName;
    public String     checkStatusCode;
    public String     createStartTime;
    public String     createEndTime;
    public PageParam  page = new PageParam();
}
