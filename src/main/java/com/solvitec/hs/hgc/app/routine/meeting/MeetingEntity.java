/*
 * Response body of the meeting list request: one page of file rows plus paging counts.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

import java.util.List;

public class MeetingEntity {

    public List<ListBean> list;
    public PageBean page;

    /**
     * The paging numbers are parsed as doubles. The list screen reads only the rows.
     */
    public static class PageBean {
        public double pageSize;
        public double pageNum;
        public double total;
    }

    public static class ListBean {
        public String fileName;//文件名
        public String filePath;//文件路径
        public String checkStatusCode;//审核状态
        public String spSuperviseProjectId;//id
        public String httpPath;
    }
}
