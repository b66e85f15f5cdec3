/*
 * Serializable set of ids passed into the detail screen, which uses them to find the check item,
 * records and drawing for one measured position.
 */
package com.solvitec.hs.hgc.app.measure.detail;

import java.io.Serializable;

public class MeasureJumpDetailBean implements Serializable {
    public String measurePositionName;
    public int busProjectParaId; //施工过程id
    public String busBuildingId; //楼栋id
    public int busBuildingUnitId; //单元id
    public int busBuildingFloorId; //楼层id
    public int busBuildingRoomId; //房间id
    public String busHouseTypeId;//图纸id
    public int buildingType;
    public String busPartPublicId;//公区id
    public int busCheckItemId;
}
