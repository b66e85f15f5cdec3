/*
 * Request body for the list call; the activity sets the filters and the presenter moves
 * page.pageNum.
 */
package com.solvitec.hs.hgc.app.routinework.list;

import com.solvitec.hs.hgc.common.base.PageParam;

public class RoutineWorkListParam {
    public PageParam page = new PageParam();
    public int busProjectId;
    public String keyWord;//关键字
    public String pageStatus;//状态
    public String reportStrDt;
    public String reportEndDt;
}
