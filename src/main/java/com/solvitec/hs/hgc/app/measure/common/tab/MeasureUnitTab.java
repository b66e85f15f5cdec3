/*
 * One unit row linked to its building by the String busBuildingId; the unit's own ID is an int,
 * which room and house-type rows reference.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--单元
 */
public class MeasureUnitTab extends LitePalSupport {

    public int id;                          //主键
    public int busBuildingUnitId;           //单元ID
    public String busBuildingId;            //楼栋ID
    public String buildingUnitName;         //单元名称
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
