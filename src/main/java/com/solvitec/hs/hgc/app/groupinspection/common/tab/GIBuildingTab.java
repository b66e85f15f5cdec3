/*
 * Stores a building's id, project parameter id, short and full names and type. The creating user
 * and project are stamped from UserMgr when the record is constructed.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class GIBuildingTab extends LitePalSupport implements Serializable {
    public int id;
    public String busBuildingId; //楼幢编号
    public String busProjectParaId;
    public String buildingName; //楼幢名称
    public String buildingFullName; //楼幢全称
    public int buildingType; //楼幢类型
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
