/*
 * Response of a scene list request: per-status counts for the tabs, paging info and the rows of
 * the requested page.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

import java.util.List;

public class SceneListEntity {

    public StateCountBean stateCount;
    public PageBean page;
    public List<SceneEtcInfo> list;

    public static class StateCountBean {

        public int myToDo;
        public int all;
        public int process;
        public int complete;
        public int draft;
        /**
         * accountNum and completeNum give the record count shown on whichever top tab is not
         * currently selected.
         */
        public int accountNum;
        public int completeNum;
    }

    public static class PageBean {

        public int total;
        public int pageSize;
        public int pageNum;
    }

}
