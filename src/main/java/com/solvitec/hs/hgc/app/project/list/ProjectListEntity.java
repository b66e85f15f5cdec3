/*
 * Response model for the project file list: one ListBean per module, holding its name, code and
 * file count.
 */
package com.solvitec.hs.hgc.app.project.list;

import java.util.List;

/**
 * 项目文件列表
 */

public class ProjectListEntity {

    /**
     * moduleName :
     * moduleCode :
     * total : 0
     */

    public List<ListBean> list;

    public static class ListBean {
        public String moduleName;
        public String moduleCode;
        public int total;
    }
}
