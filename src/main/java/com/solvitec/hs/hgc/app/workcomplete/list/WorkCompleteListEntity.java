/*
 * The response for one page of the completion list: its rows, the paging figures and per-status
 * counts. The list screen puts those counts into its tab labels.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

import java.util.List;

public class WorkCompleteListEntity {

    /**
     * When absent, the list screen keeps the tab labels it already has.
     */
    public StateCountBean stateCount;
    public PageBean page;
    public List<WorkCompleteInfo> list;

    public static class StateCountBean {
        public int complete;
        public int myToDo;
        public int process;
        public int storage;
        public int all;
    }

    public static class PageBean {
        public int pageNum;
        public int pageSize;
        public int pageTotal;
        public int total;
    }

}
