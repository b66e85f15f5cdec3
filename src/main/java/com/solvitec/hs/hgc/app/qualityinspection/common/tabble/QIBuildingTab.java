/*
 * Caches one building of the project as a LitePalSupport record, stamped with the current user and
 * project from UserMgr at construction.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class QIBuildingTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String busBuildingId;//楼id
    public String buildingName;//楼名称
    public String buildingFullName;
    public int buildingType; //工程类型(1地上;2地下）
}
