/*
 * Floor record copied from a stored floor row, with its rooms attached by the presenter for
 * display.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectpart;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;

import java.util.List;

public class TIFloorInfo {

    public int id;
    public String busBuildingId;
    public String busBuildingFloorId;
    public String buildingFloorName;
    public String buildingFloorFullName;

    /**
     * Filled from UserMgr each time an instance is constructed.
     */
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public int cUserId = UserMgr.getInstance().getUserId();

    public List<TIRoomTab> roomTabs;

}
