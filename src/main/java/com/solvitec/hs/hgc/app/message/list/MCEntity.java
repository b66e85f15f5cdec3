package com.solvitec.hs.hgc.app.message.list;

import java.util.List;

public class MCEntity {

    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {


        /**
         * Paging figures are doubles, so they need converting before use as counts or indexes.
         */
        public double pageSize;
        public double pageNum;
        public double total;
    }

    /**
     * One year-month group; its label sits beside the messages that belong to it.
     */
    public static class ListBean {


        public String yearMonth;
        public List<TodoListBean> todoList;

        /**
         * A single message entry; readState is a string here, while MCParam sends readState as an
         * int.
         */
        public static class TodoListBean {

            public String projectName;
            public String projectId;
            public String msgId;
            public String title;
            public String content;
            public String moduleCode;
            public String moduleName;
            public String androidRedirect;
            public String iosRedirect;
            public String pcRedirect;
            public String type;
            public String sendTime;
            public String senderName;
            public String readState;
            public String readTime;
            public String topFlag;
            public String urgentLevel;
            public String overTimeDetail;
            public int linkType;
            /**
             * busId is an int, the same type MCDetailInfo uses for the business key.
             */
            public int busId;
            public String busCode;
            public String busTypeName;
        }
    }
}
