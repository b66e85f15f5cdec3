/*
 * Query for the building list: a project id taken from the current user at construction, plus an
 * optional search keyword.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

import com.cg.baseproject.manager.UserMgr;

/**
 * 选择楼栋请求
 */
public class QIBuildingParam {

    //项目ID
    public int busProjectId;

    //搜索关键字
    public String keyWord;

    public QIBuildingParam() {
        busProjectId = UserMgr.getInstance().getProjectId();
    }
}
