/*
 * Holds the decoded response for one page of the communication list: per-state counts, paging data
 * and the rows to show.
 */
package com.solvitec.hs.hgc.app.communication.list;

import java.util.List;

public class CommunicationEntity {

    public StateCountBean stateCount;
    public PageBean page;
    public List<CommunicationInfo> list;



    public static class StateCountBean {

        public int complete;
        public int process;
    }

    public static class PageBean {

        public int pageSize;
        public int total;
        public int pageNum;
    }
}
