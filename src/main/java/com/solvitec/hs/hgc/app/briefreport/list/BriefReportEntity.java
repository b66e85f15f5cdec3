/*
 * Response for the brief list: counts per read status, page information and the rows of the
 * current page.
 */
package com.solvitec.hs.hgc.app.briefreport.list;

import java.io.Serializable;
import java.util.List;

public class BriefReportEntity implements Serializable {

    /**
     * May be absent, in which case the activity keeps its old tab labels.
     */
    public StateCountBean stateCount;
    public PageBean page;
    public List<ListBean> list;

    public static class StateCountBean implements Serializable {

        public int unRead;/*未读*/
        public int alreadyRead;/*已读*/
        public int allNum; /*全部*/

    }

    public static class PageBean implements Serializable {

        public int pageNum;/*第几页*/
        public int pageSize;/*每页大小*/
        public int total;/*总条数*/
    }

    public static class ListBean implements Serializable {

        public String brReportId;/*简报ID*/
        public long syncTime;/*时间*/
        public String brContent;
        public long brEndDate;
        public long brStartDate;
        /**
         * Only 0 is treated as unread by the adapter.
         */
        public int readFlag;/*已读标记（0：未读；1：已读）*/
        public String brTitle;/*标题*/

    }
}
