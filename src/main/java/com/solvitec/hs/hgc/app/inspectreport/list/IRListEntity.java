/*
 * One page of inspection reports as returned by the list request: page holds the paging numbers,
 * and list holds the report rows that InspectReportAdapter shows.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import java.util.List;

public class IRListEntity {
    /**
     * page : {"pageNum":1,"pageSize":10,"total":1}
     * list : [{"qaInspectReportId":1,"inspectReportCode":"2020050001","reportStatus":"1","reportStatusDesc":"未提交","updateTime":1589271720000,"batchName":"渭南征地","inspectStrDt":1589300520000,"inspectEndDt":1589214120000}]
     */


    public PageBean page;
    public List<ListBean> list;

    /**
     * Paging info from the server; requestData advances its own counter in IRListParam.page and
     * does not read pageNum from here.
     */
    public static class PageBean {
        /**
         * pageNum : 1
         * pageSize : 10
         * total : 1
         */

        public int pageNum;
        public int pageSize;
        public int total;
    }

    /**
     * One report row. reportStatus is matched against ReportStatusEnum codes to pick the status
     * label, and the three long fields are timestamps passed to DateUtils for display.
     */
    public static class ListBean {
        /**
         * qaInspectReportId : 1
         * inspectReportCode : 2020050001
         * reportStatus : 1
         * reportStatusDesc : 未提交
         * updateTime : 1589271720000
         * batchName : 渭南征地
         * inspectStrDt : 1589300520000
         * inspectEndDt : 1589214120000
         */

        public int qaInspectReportId;
        public String inspectReportCode;
        public String reportStatus;
        public String reportStatusDesc;
        public long updateTime;
        public String wordHttpPath;
        public String batchName;
        public long inspectStrDt;
        public long inspectEndDt;
    }
}
