/*
 * Unit row persisted through LitePalSupport, tying a unit id and its short and full names to a
 * building id.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * cUserId and cProjectId are read from UserMgr each time an instance is constructed, so they
 * record the current user and project.
 */
public class EGBuildingUnitTab extends LitePalSupport {

    /**
     * id
     */
    public int id;


    /**
     * 强63 楼栋ID
     */
    public String busBuildingId;


    /**
     * 强23单元ID
     */
    public int busBuildingUnitId;


    /**
     * 单元名称
     */
    public String buildingUnitName;


    /**
     * 单元全称
     */
    public String buildingUnitFullName;


    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
