/*
 * Serializable building node of the check list tree, tied to a project part and a task row; it can
 * hold both units and floors, so floors may sit directly under the building or inside its units.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;

import java.io.Serializable;
import java.util.List;

public class EGBuildingInfo implements Serializable {
    public int id;
    public String buildingName;
    public String buildingFullName;
    public int buildingType;
    public int busProjectParaId;
    public String busBuildingId;
    public int cProjectId;
    public int cUserId;
    public EGengineeringTaskTab taskTab;

    public List<EGUnitInfo> unitInfos;
    public List<EGFloorInfo> floorInfos;

}
