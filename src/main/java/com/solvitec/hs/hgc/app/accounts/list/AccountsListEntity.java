/*
 * Response body for one list request: a page of rows, paging details, and per-tab counts that the
 * activity turns into tab labels.
 */
package com.solvitec.hs.hgc.app.accounts.list;

import java.util.List;

public class AccountsListEntity {

    /**
     * 合同分页数据
     */
    public List<AccountsInfo> list;

    public PageBean page;

    /**
     * Tab显示个数
     */
    public StateCountBean stateCount;

    /**
     * Counts for each tab; the activity shows them in the order myToDo, draft, process, complete,
     * all.
     */
    public static class StateCountBean {
        /**
         * 所有
         */
        public int all;
        /**
         * 我的待办
         */
        public int myToDo;
        /**
         * 已完成
         */
        public int complete;
        /**
         * 草稿箱
         */
        public int draft;
        /**
         * 已处理
         */
        public int process;
    }

    /**
     * Paging details returned with the rows: the page number, the page size and the total.
     */
    public static class PageBean {

        public int pageNum;
        public int pageSize;
        public int total;

    }
}
