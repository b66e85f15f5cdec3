/*
 * Caches one building unit, linked to its building through busBuildingId, stamped with the current
 * user and project from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class QIUnitTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int busBuildingUnitId;
    public String buildingUnitName;
    public String buildingUnitFullName;
    public String busBuildingId;//	楼id
}
