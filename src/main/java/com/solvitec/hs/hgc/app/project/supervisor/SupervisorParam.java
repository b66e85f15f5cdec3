/*
 * Request body for the supervisor list. page is created up front so the presenter can set its
 * pageNum directly.
 */
package com.solvitec.hs.hgc.app.project.supervisor;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 监理部
 */

public class SupervisorParam {
    public PageParam page;
    public String fileName;
    public int busProjectId;

    public SupervisorParam() {
        this.page = new PageParam();
    }
}
