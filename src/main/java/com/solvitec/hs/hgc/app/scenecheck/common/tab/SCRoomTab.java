/*
 * One room row tying a room id to its floor, its unit and a String building id, with short and
 * full names and the building type, stored as a LitePalSupport record.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--房间
 */

public class SCRoomTab extends LitePalSupport implements Serializable {

    public int id;                                //主键
    public int busBuildingFloorId;                //楼层ID
    public String busBuildingId;                  //楼栋ID
    public int busBuildingRoomId;                 //房间ID
    public int busBuildingUnitId;                 //单元ID
    public String buildingRoomName;               //房间名称
    public String buildingRoomFullName;           //房间全名称
    public int buildingType;                      // 楼栋类型
    /**
     * Owner ids come from UserMgr when the object is built.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
