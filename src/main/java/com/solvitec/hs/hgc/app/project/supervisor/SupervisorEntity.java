/*
 * Response model for one page of supervisor files: paging counters plus the file rows.
 */
package com.solvitec.hs.hgc.app.project.supervisor;

import java.util.List;

/**
 * 监理部组织
 */

public class SupervisorEntity {

    /**
     * page : {"total":0,"pageSize":0,"pageNum":0}
     * list : [{"filePath":"","fileName":"","busProjectId":"","organId":"","createUserName":"","createTime":"","httpPath":"","userDesc":""}]
     */

    public PageBean page;
    /**
     * Rows of this page, handed to the list together with the request's refresh flag.
     */
    public List<ListBean> list;

    /**
     * The counters are doubles, following the 0.0 sample values.
     */
    public static class PageBean {
        /**
         * total : 0.0
         * pageSize : 0.0
         * pageNum : 0.0
         */

        public double total;
        public double pageSize;
        public double pageNum;
    }

    public static class ListBean {
        /**
         * filePath :
         * fileName :
         * busProjectId :
         * organId :
         * createUserName :
         * createTime :
         * httpPath :
         * userDesc :
         */

        public String filePath;
        public String fileName;
        public String busProjectId;
        public String organId;
        public String createUserName;
        public String createTime;
        /**
         * A tapped row opens httpPath and fileName; a row displays fileName, createUserName,
         * userDesc and createTime.
         */
        public String httpPath;
        public String userDesc;
    }
}
