/*
 * Response model for the project screen: a node count for the title and one entry per company,
 * each holding its projects with their plan and node counts.
 */
package com.solvitec.hs.hgc.app.main.home.selectproject;

import java.io.Serializable;
import java.util.List;

/**
 * 公司下多个项目信息
 */
public class HomeSelectProjectInfo {

    public int nodeCount;

    public List<AllInfoBean> allInfo;

    public static class AllInfoBean{
        public String company;

        public List<BusProjectsBean> busProjects;

        public static class BusProjectsBean implements Serializable{
            /**
             * Compared with UserMgr's current project id to mark a row, and forwarded when the row
             * is tapped.
             */
            public int busProjectId;
            public String busProjectName;
            public int nodeCount;
            public int planCount;
        }
    }
}
