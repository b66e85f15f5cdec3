/*
 * Response model for the due-sample query: an overall modelCount and a list of companies, each
 * holding its projects with their plan and sample counts.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

import java.util.List;

public class HomeSelectModelEntity {

    public int modelCount;
    public List<DueMonthListBean> dueMonthList;

    public static class DueMonthListBean {
        public String companyName;
        public List<ProjectModelListBean> projectModelList;

        public static class ProjectModelListBean {
            public String projectFullName;
            public int modelCount;
            public int modelPlanCount;
            /**
             * Compared with UserMgr's project id to mark the current row, and passed as text to
             * the plan list screen.
             */
            public int busProjectId;
        }
    }
}
