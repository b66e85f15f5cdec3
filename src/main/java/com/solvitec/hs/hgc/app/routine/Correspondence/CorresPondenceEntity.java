/*
 * Response body for the correspondence list: paging numbers plus the entries that the adapter
 * draws and the activity passes to the detail screen.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import java.util.List;

public class CorresPondenceEntity {

    public PageBean page;
    public List<ListBean> list;

    public static class PageBean {

        public double total;
        public double pageNum;
        public double pageSize;

    }

    public static class ListBean {

        /**
         * Passed as the detail screen's lookup key when a row is tapped.
         */
        public String spSuperviseProjectId;
        public String fileName;
        public String filePath;

        /**
         * 审核状态  1186500 草稿  1186502审核中  1186504 审核通过  1186505 审核退回
         */
        public String checkStatusCode;

        /**
         * 文件保存路径
         */
        public String httpPath;
    }

}
