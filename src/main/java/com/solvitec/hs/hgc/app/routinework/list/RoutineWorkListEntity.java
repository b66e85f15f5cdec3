/*
 * Holds one page of the routine-work list response: paging info plus the report rows the adapter
 * shows.
 */
package com.solvitec.hs.hgc.app.routinework.list;

import java.util.List;

public class RoutineWorkListEntity {

    /**
     * page : {"pageNum":1,"pageSize":20,"total":1}
     * list : [{"routineWorkId":"67","applyUserName":"普通管理员","applyUserDesc":"质量管理部门/普通管理员","applyTime":1520912307226,"reportStrDt":1520784000000,"reportEndDt":1521302400000,"inspectReportCode":"WY20180313","routineWorkStatus":"0007","routineWorkStatusDesc":"通过","reviewFlag":true,"wordHttpPath":""}]
     */

    public PageBean page;
    public List<ListBean> list;


    public static class PageBean {
        /**
         * pageNum : 1
         * pageSize : 20
         * total : 1
         */

        public int pageNum;
        public int pageSize;
        public int total;
    }

    /**
     * One report row; the adapter reads its dates, status, applicant and apply time, and a row
     * click uses routineWorkId.
     */
    public static class ListBean {
        /**
         * routineWorkId : 67
         * applyUserName : 普通管理员
         * applyUserDesc : 质量管理部门/普通管理员
         * applyTime : 1520912307226
         * reportStrDt : 1520784000000
         * reportEndDt : 1521302400000
         * inspectReportCode : WY20180313
         * routineWorkStatus : 0007
         * routineWorkStatusDesc : 通过
         * reviewFlag : true
         * wordHttpPath :
         */

        public int routineWorkId;
        public String applyUserName;
        public String applyUserDesc;
        public long applyTime;
        /**
         * reportStrDt and reportEndDt bound the report period and are formatted as a range in the
         * adapter.
         */
        public long reportStrDt;
        public long reportEndDt;
        public String inspectReportCode;
        /**
         * Compared with RoutineWorkEnum codes to pick the badge color, while routineWorkStatusDesc
         * supplies the badge text.
         */
        public String routineWorkStatus;
        public String routineWorkStatusDesc;
        public boolean reviewFlag;
        public String wordHttpPath;
    }
}
