/*
 * Stores one room of a building, together with the building, unit and floor ids above it. cUserId
 * and cProjectId capture the current UserMgr user and project when each instance is constructed.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 三方巡检 房间号
 */

public class TIRoomTab extends LitePalSupport implements Serializable {

    //主键id
    public int id;
    //创建人id
    public int cUserId = UserMgr.getInstance().getUserId();

    //创建项目id
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int buildingType;//建筑类型code 0住宅 1非住宅

    public String buildingRoomFullName;//房间号全称
    public String buildingRoomName;//房间号名称
    public String busBuildingFloorId;//楼层id
    /**
     * The parent ids place the room in the building, unit and floor chain that the TIUnitTab
     * records also use.
     */
    public String busBuildingId;//上级栋id
    public String busBuildingRoomId;//房间id
    public String busBuildingUnitId;//上级单元id
}
