package com.solvitec.hs.hgc.app.briefreport.list;

import com.solvitec.hs.hgc.common.base.PageParam;

/**
 * 参数
 */

public class BriefReportParam {
    /**
     * The presenter sets pageNum right before each request.
     */
    public PageParam page = new PageParam();
    public String keyWord; /*简报标题（输入关键字查询）*/
    public int reportStatus;/*简报状态（0 未读，1 已读，2 全部）*/

    public String reportYear;/*“年月” （获取其他年月简报）*/
    public String reportWeek;/*周*/
}
