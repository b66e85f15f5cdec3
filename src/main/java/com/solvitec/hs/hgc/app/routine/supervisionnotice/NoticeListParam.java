/*
 * Request body for the notice list; NoticeActivity fills the filters and NoticePresenter sets
 * page.pageNum before each call.
 */
package com.solvitec.hs.hgc.app.routine.supervisionnotice;

import com.solvitec.hs.hgc.common.base.PageParam;

public class NoticeListParam {

    public PageParam page = new PageParam();
    public int busProjectId;
    public String keywords;
    public String noticeStatusCode;
    /**
     * 创建开始时间
     */
    public String createStime;
    /**
     * 创建结束时间
     */
    public String createEtime;

}
