/*
 * One building row; unlike the unit, floor and room IDs, its building ID is a String.
 */
package com.solvitec.hs.hgc.app.measure.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

/**
 * 实测实量--楼栋，busHouseTypeId为整栋测量用的户型图
 */
public class MeasureBuildingTab extends LitePalSupport {

    public int id;                          //主键
    public String busBuildingId;            //楼栋ID
    public int busProjectParaId;            //施工过程ID
    public int buildingType;                //楼栋类型，2为不分层的楼栋
    public String buildingFullName;         //楼栋全称
    public String busHouseTypeId;           //户型图
    /**
     * Set from UserMgr at construction, so a new row carries the user and project current at that
     * moment.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
