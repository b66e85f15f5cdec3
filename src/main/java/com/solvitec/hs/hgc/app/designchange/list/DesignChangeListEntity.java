/*
 * Response for one list page: paging info, per-status counts used for the screen's labels, and the
 * rows.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import java.util.List;

/**
 * 设计变更的列表需求返回实体
 */
public class DesignChangeListEntity {

    public PageBean page;
    public StateCountBean stateCount;
    public List<DesignChangeInfo> list;

    public static class PageBean {

        public int pageSize;
        public int pageNum;
        public int total;
    }

    public static class StateCountBean {

        /**
         * all labels the tab of the form that was requested; accountNum or completeNum labels the
         * other tab.
         */
        public int all;
        public int draft;
        public int myToDo;
        public int process;
        public int complete;
        public int accountNum;//变更预算单的角标
        public int completeNum;//完工确认单的角标
    }

}
