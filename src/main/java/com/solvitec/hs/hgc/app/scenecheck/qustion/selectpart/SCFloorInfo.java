/*
 * Floor row shaped for the part picker: floor fields plus the rooms of one unit on that floor.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;

import java.util.List;

public class SCFloorInfo
{
    public int cProjectId;
    public int cUserId;

    public int id;

    public int busBuildingFloorId;

    /**
     * 建筑ID
     */
    public String busBuildingId;

    /**
     * 楼层名称
     */
    public String buildingFloorName;

    /**
     * 楼层全称
     */
    public String buildingFloorFullName;

    /**
     * Filled by SCSelectPartPresenter with rooms matching building, floor and unit.
     */
    public List<SCRoomTab> roomTabs;

    /**
     * Stamps the current user and project from UserMgr.
     */
    public SCFloorInfo()
    {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
