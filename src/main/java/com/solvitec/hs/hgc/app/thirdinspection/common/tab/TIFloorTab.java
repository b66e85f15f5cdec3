/*
 * Holds one floor of a building, keyed by busBuildingId and busBuildingFloorId, with two name
 * forms. The constructor stamps each instance with the current user and project ids taken from
 * UserMgr.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 描述：楼层
 */
public class TIFloorTab extends LitePalSupport implements Serializable {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String busBuildingId;    // 楼栋id
    public String busBuildingFloorId;    // 楼层id
    public String buildingFloorFullName;  // 楼层名称
    public String buildingFloorName;  // 楼层名称

    public TIFloorTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
