/*
 * One floor row linked to its building through the String busBuildingId; the floor's own ID is an
 * int, and the house-type ID is kept as a String.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--楼层，busHouseTypeId为不分单元整层测量用的户型图
 */
public class MeasureFloorTab extends LitePalSupport {

    public int id;                          //主键
    public int busBuildingFloorId;          //楼层ID
    public String busBuildingId;            //楼栋ID
    public String buildingFloorName;        //楼层名称
    public String busHouseTypeId;           //户型图
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
