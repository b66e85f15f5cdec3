/*
 * Holds one building in a project area: its id, area id, above- or below-ground type and two name
 * forms. The constructor stamps each instance with the current user and project ids taken from
 * UserMgr.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 描述：楼栋
 */
public class TIBuildingTab extends LitePalSupport implements Serializable {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String busBuildingId;    // 楼栋id
    public int buildingType;    // 楼栋类型 0-地上楼栋 1-地下楼栋
    public String busProjectParaId;  //区域id
    public String buildingFullName;  // 楼栋名称
    public String buildingName;  // 楼栋名称

    public TIBuildingTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
