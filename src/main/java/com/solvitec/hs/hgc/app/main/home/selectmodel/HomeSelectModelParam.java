/*
 * Query parameters: organProjectId is set at start, and propjectFullName is filled from the search
 * box.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

 public class HomeSelectModelParam {
        /**
         * 组织机构id
         */
        public String organProjectId;
        /**
         * 分公司和项目搜索条件
         */
        public String propjectFullName;
    }
