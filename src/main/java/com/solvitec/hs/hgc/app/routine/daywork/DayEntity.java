/*
 * Shape of the list response: the page's rows in list and the paging counters in page.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import java.util.List;

public class DayEntity {

    public List<ListBean> list;
    public PageBean page;

    public static class PageBean {

        /**
         * Counters are doubles, and nothing in this package reads them.
         */
        public double total;
        public double pageNum;
        public double pageSize;
    }

    public static class ListBean {

        public String spWorkRecordId;
        public String workNo;
        /**
         * Adapters compare this code against RoutineEnum codes and show the enum's name;
         * workStatusName is not read by them.
         */
        public String workStatusCode;
        public String workStatusName;
        public String createUserName;
        public String createTime;
    }
}
