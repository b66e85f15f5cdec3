/*
 * Holds one floor of a building, with its names, ids and rooms, for part selection.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIRoomTab;

import java.util.List;

/**
 * 描述:楼层信息
 */
public class QIFloorInfo {
    public int id;
    public String busBuildingId;
    public int busBuildingFloorId;
    public String buildingFloorName;
    public String buildingFloorFullName;
    /**
     * Both the project id and the user id are read from UserMgr when each instance is constructed.
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int cUserId = UserMgr.getInstance().getUserId();
    public List<QIRoomTab> roomTabs;


}
