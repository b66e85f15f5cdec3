/*
 * Holds the parsed reply of the supervision document list request. page carries the paging figures
 * as doubles, and list holds the rows, each with a name, a displayed path and the httpPath opened
 * on tap.
 */
package com.solvitec.hs.hgc.app.standard.generatext;

import java.util.List;

public class GeneralTextEntity {

    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {

        public double pageNum;
        public double pageSize;
        public double total;
    }

    public static class ListBean {

        public String fileName;
        public String filePath;
        public String httpPath;
    }
}
