/*
 * Building row persisted through LitePalSupport, holding a building id, its type, its short and
 * full names and a process parameter id.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * cUserId and cProjectId are read from UserMgr each time an instance is constructed, so they
 * record the current user and project.
 */
public class EGBuildingTab extends LitePalSupport{

    /**
     * id
     */
    public int id;


    /**
     * 强63 楼栋ID
     */
    public String busBuildingId;


    /**
     * 强23 工序参数id
     */
    public int busProjectParaId;


    /**
     * 楼栋类型
     */
    public int buildingType;


    /**
     * 楼栋名称
     */
    public String buildingName;


    /**
     * 楼栋全称
     */
    public String buildingFullName;

    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
