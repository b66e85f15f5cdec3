/*
 * Request body for one page of the home list: a project id, an overdue-status filter and a page
 * object whose page number comes from the constructor.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import com.solvitec.hs.hgc.common.base.PageParam;

public class GetHomeParam {
    public int organProjectId;
    public int overdueStatus;
    public PageParam page;

    public GetHomeParam(int organProjectId, int overdueStatus, int pageNum) {
        this.organProjectId = organProjectId;
        this.overdueStatus = overdueStatus;
        this.page = new PageParam();
        this.page.pageNum = pageNum;
    }
}
