/*
 * Serializable building unit node, linked to its building by busBuildingId, holding the floors
 * inside it.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

import java.io.Serializable;
import java.util.List;

public class EGUnitInfo implements Serializable {
    public String buildingUnitName;
    public String buildingUnitFullName;
    public String busBuildingId;
    public int busBuildingUnitId;
    public List<EGFloorInfo> floorInfos;
}
