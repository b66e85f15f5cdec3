/*
 * Holds one floor's id and names. busBuildingId ties it to a GIBuildingTab only by a matching
 * value, and this class does not enforce that link.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class GIFloorTab extends LitePalSupport implements Serializable {
    public int id;
    public String busBuildingFloorId; //楼层编号
    public String busBuildingId;
    public String buildingFloorName; //楼层名称
    public String buildingFloorFullName; //楼层全称
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
