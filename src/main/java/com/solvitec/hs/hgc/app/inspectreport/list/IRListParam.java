/*
 * Request body for the report list: search text, batch and status filters, paging, and the current
 * project, whose id is read from UserMgr when the object is built. InspectReportListActivity keeps
 * one instance and changes its fields between requests.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.common.base.PageParam;

public class IRListParam {
    /**
     * reportCode : （报告单号）
     * qaInspectBatchId : （标段ID）
     * pageStatus : 1
     * busProjectId : 1
     */

    public PageParam page = new PageParam();
    public String reportCode;
    public String qaInspectBatchId;
    public String pageStatus;
    public String busProjectId;

    public IRListParam() {
        busProjectId = UserMgr.getInstance().getProjectIdStr();
    }
}
