/*
 * Serializable data model: a list of organs, each with a name and its projects, and each project
 * holds a name and a numeric id.
 */
package com.solvitec.hs.hgc.app.myproject.modle;

import java.io.Serializable;
import java.util.List;

public class MyProejctEnt implements Serializable
{

    public List<OrganListBean> organList;

    public static class OrganListBean implements Serializable
    {

        public String organName;
        public List<ProjectListBean> projectList;

        public static class ProjectListBean implements Serializable
        {
            public String projectName;//		string		项目名称
            public int busProjectId;

        }
    }
}
