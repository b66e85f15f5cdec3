/*
 * Holds one floor of a building and its rooms, built by copying a floor record and then attaching
 * that floor's room list.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectpart;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;

import java.util.List;

public class GIFloorInfo {
    /**
     * Both ids are read from the user manager when each object is constructed.
     */
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    public int id;

    public String buildingFloorName;
    public String buildingFloorFullName;
    /**楼层id**/
    public String busBuildingFloorId;
    /**楼栋id**/
    public String busBuildingId;

    public List<GIRoomTab> roomTabs;

}
