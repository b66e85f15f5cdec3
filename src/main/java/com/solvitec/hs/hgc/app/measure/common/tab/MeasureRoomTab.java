/*
 * One room row with its full chain of parent IDs (the building as a String, the unit and floor as
 * ints) and a String house-type drawing ID.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--房间，busHouseTypeId为分户测量用的户型图
 */
public class MeasureRoomTab extends LitePalSupport {

    public int id;                          //主键
    public int busBuildingRoomId;           //房间ID
    public String busBuildingId;            //楼栋ID
    public int busBuildingUnitId;           //单元ID
    public int busBuildingFloorId;          //楼层ID
    public String buildingRoomFullName;     //房间全称
    public String busHouseTypeId;           //户型图
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
