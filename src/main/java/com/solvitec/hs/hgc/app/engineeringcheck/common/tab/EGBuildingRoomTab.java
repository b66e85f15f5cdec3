/*
 * Room row persisted through LitePalSupport and marked Serializable. It places a room id and its
 * short and full names under building, unit and floor ids.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * cUserId and cProjectId are read from UserMgr each time an instance is constructed, so a new row
 * records the user and project signed in at that moment.
 */
public class EGBuildingRoomTab extends LitePalSupport implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 楼栋Id
     */
    public String busBuildingId;


    /**
     * 单元Id
     */
    public int busBuildingUnitId;


    /**
     * 楼层Id
     */
    public int busBuildingFloorId;


    /**
     * 强23 房间id
     */
    public int busBuildingRoomId;


    /**
     * 房间名称
     */
    public String buildingRoomName;


    /**
     * 房间全称
     */
    public String buildingRoomFullName;

    /**
     * 创建人
     */
    public int cUserId = UserMgr.getInstance().getUserId();

    /**
     * 创建人项目
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();

}
