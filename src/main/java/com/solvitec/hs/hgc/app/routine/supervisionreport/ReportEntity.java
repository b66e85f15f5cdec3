/*
 * Response body of the report list request: paging counts sit in page and the rows sit in list,
 * which ReportActivity hands to the list view.
 */
package com.solvitec.hs.hgc.app.routine.supervisionreport;

import java.util.List;

/**
 * @function: 监理规划报告
 */

public class ReportEntity {

    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {
        public double pageNum;
        public double pageSize;
        public double total;
    }

    public static class ListBean {
        public String  spSuperviseProjectId;
        public String  fileName;
        public String  filePath;
        public int     type;
        public String  httpPath;
        public String  checkStatusCode;
    }
}
