/*
 * One node of the organization tree, usable as a step-view item. An empty or null children list
 * marks a leaf, which the activity returns directly when it is tapped.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

import com.solvitec.hs.hgc.wigget.tabstepview.TabStepBean;

import java.util.List;

public class SelectCompanyInfo extends TabStepBean {

    /**
     * 组织项目名称
     */
    public String organProjectName;
    /**
     * 组织项目全称
     */
    public String organProjectFullName;
    /**
     * 组织项目id
     */
    public String organProjectId;

    /**
     * 类型
     */
    public String type;

    /**
     * 子节点
     */
    public List<SelectCompanyInfo> children;
}
