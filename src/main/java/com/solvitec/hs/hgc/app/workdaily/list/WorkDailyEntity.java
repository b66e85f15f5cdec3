/*
 * Response shape for one page of daily reports. The review time and reviewer fields are read only
 * for BACK and PASS rows. cmDayReportId is what a tapped row passes to the detail screen.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import java.util.List;

public class WorkDailyEntity {

    public List<ListBean> list;

    public static class ListBean {
        public int cmDayReportId;//report Id
        public String dayReportName;        //标题
        public String reportUserName;
        public String reportUserNameDesc;   //上报人
        public long reportTime;             //上报时间
        public String dayReportStatusCode;              // 状态
        public String dayReportStatusCodeDesc;          //状态描述
        public long reviewTime;             //审批人时间
        public String reviewUserName;
        public String reviewUserNameDesc;
    }
}
