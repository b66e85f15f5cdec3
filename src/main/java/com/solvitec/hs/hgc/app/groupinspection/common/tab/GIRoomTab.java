/*
 * Stores one room record on the LitePalSupport base, linked upward to its floor, unit and building
 * by id, with the current user and project ids captured from UserMgr when the object is
 * constructed.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 户号表
 */
public class GIRoomTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String buildingRoomName;    //户号名称
    public String buildingRoomFullName; //户号全名
    public String busBuildingRoomId;    //户号id
    public String busBuildingId;        //楼栋id
    public String busBuildingUnitId;    //单元id
    public String busBuildingFloorId;   //楼层id
    public int buildingType;            //模式 0：按户筛选 1：按公共部位筛选
}
