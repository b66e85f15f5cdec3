/*
 * One floor row linking an int floor id to its String building id, with full and short names, as a
 * LitePalSupport record.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--楼层
 */

public class SCFloorTab extends LitePalSupport implements Serializable {

    public int id;                          //主键
    public int busBuildingFloorId;          //楼层ID
    public String busBuildingId;            //楼栋ID
    public String buildingFloorFullName;    //楼层全称
    public String buildingFloorName;        //楼层名称
    /**
     * Taken from UserMgr at construction time, not at save time.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
