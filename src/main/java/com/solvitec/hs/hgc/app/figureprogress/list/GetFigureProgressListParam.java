/*
 * Request filters and paging for the progress list. busProjectId is read once when the object is
 * constructed.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.common.base.PageParam;

public class GetFigureProgressListParam {
    /**
     * Its pageNum is changed in place by FigureProgressListPresenter.requestList.
     */
    public PageParam page=new PageParam();

    public int busProjectId = UserMgr.getInstance().getProjectId();
    public String createName;
    public String buildingType;
    public String beginTime;
    public String endTime;
}
