/*
 * Caches one room with its building, unit and floor ids and its above- or below-ground type. These
 * location fields share QIQuestionTab's names and types, so a question's location can be matched
 * against a room row.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.tabble;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class QIRoomTab extends LitePalSupport implements Serializable {
    public int id;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
    public String buildingRoomName;
    public String buildingRoomFullName;
    public int buildingType;//	（1地上;2地下）
    public int busBuildingFloorId;//	楼层id
    public String busBuildingId;//	楼id
    public int busBuildingRoomId;//	户id
    public int busBuildingUnitId;//	单元id
}
