/*
 * Each row ties one unit-and-floor pair, given by two int IDs, to a String house-type drawing ID.
 * The row is tagged with the current user and project.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--单元楼层的户型图（分单元整层测量用）
 */
public class MeasureHouseTypeTab extends LitePalSupport {

    public int id;                          //主键
    public int busBuildingUnitId;           //单元ID
    public int busBuildingFloorId;          //楼层ID
    public String busHouseTypeId;           //户型图
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
