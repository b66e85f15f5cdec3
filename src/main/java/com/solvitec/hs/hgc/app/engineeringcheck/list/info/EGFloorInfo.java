/*
 * Serializable floor node linked to its building by busBuildingId, carrying its task row and the
 * rooms beneath it.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;

import java.io.Serializable;
import java.util.List;

public class EGFloorInfo implements Serializable {

    public String buildingFloorName;
    public String buildingFloorFullName;
    public String busBuildingId;
    public int busBuildingFloorId;
    public EGengineeringTaskTab taskTab;

    public List<EGRoomInfo> roomInfos;
}
