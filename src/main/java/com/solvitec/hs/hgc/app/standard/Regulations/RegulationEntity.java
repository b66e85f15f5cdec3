/*
 * Response for one regulations page: paging counters held as doubles, and file entries with a
 * name, a path and the web path opened on tap.
 */
package com.solvitec.hs.hgc.app.standard.Regulations;

import java.util.List;

public class RegulationEntity {

    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {

        public double total;
        public double pageNum;
        public double pageSize;
    }

    public static class ListBean {
        public String httpPath;
        public String fileName;
        public String filePath;
    }
}
