/*
 * Query body sent to getDayList, mutated in place by the activity's filters and by the presenter's
 * paging.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import com.solvitec.hs.hgc.common.base.PageParam;

public class DayParam {
    public PageParam page;//分页信息
    public int busProjectId;//项目id
    public String workStatusCode;//状态编码;查询条件
    public String createStime;//创建时间开始;查询条件
    public String createEtime;//创建时间结束;查询条件
    public String fileName;
    public String tabCode;//监理日志JLRZ 旁站PZJL 安全AQRZ


    /**
     * The page is created eagerly so the presenter can read and write page.pageNum without a null
     * check.
     */
    public DayParam() {
        this.page = new PageParam();
    }
}
