/*
 * Shape of the to-do list response: page info, read-state counts, and to-do items nested by
 * year-month and then by day. The presenter copies stateCount into its counts, merges list across
 * pages and then flattens it into rows.
 */
package com.solvitec.hs.hgc.app.main.todo.detail;

import java.util.List;

public class TodoDetailEntity {

    public PageBean page;
    public CountBean stateCount;
    public List<ListBean> list;
    public static class PageBean {

        public double total;
        public double pageNum;
        public double pageSize;

    }

    public static class CountBean {

        public int unReadCount;
        public int readCount;
        public int totalCount;

    }

    public static class ListBean {

        /**
         * Month key; pages that return the same yearMonth are merged into one entry.
         */
        public String yearMonth;
        public List<DayListBean> dayList;

        public static class DayListBean {

            /**
             * Joined with yearMonth to form the key used to merge the day's items across pages.
             */
            public String day;
            public List<TodoListBean> todoList;

            public static class TodoListBean {

                public int linkType;
                public String pcRedirect;
                public String title;
                public String sendTime;
                public String iosRedirect;
                public int busId;
                public String overTimeDetail;
                public String senderName;
                public String busTypeName;
                public String content;
                public String moduleCode;
                public String busCode;
                public String moduleName;
                public String androidRedirect;
                public String readTime;
                public String topFlag;
                public String urgentLevel;
                public String type;
                public String readState;
                public String projectName;
                public int msgId;

            }

        }

    }


}
