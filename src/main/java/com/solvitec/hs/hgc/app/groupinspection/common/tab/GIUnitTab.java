/*
 * Stores one building unit on the LitePalSupport base, linked to its building by busBuildingId,
 * with the current user and project ids captured from UserMgr when the object is constructed.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 单元信息表
 */

public class GIUnitTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String busBuildingUnitId;    //单元id
    public String buildingUnitName;     //单元名称
    public String buildingUnitFullName; //单元全名
    public String busBuildingId;         //楼栋ID
}
