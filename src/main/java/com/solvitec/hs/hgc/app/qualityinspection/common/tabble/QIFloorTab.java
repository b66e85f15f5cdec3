/*
 * Caches one floor, tied to its building by busBuildingId, stamped with the current user and
 * project from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class QIFloorTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String busBuildingId;//楼id
    /**
     * This is a String here, whereas QIRoomTab and QIQuestionTab hold busBuildingFloorId as an
     * int.
     */
    public String busBuildingFloorId;
    public String buildingFloorName;
    public String buildingFloorFullName;

}
