/*
 * Identifies the location a problem refers to: a building, unit, floor and room, or a public part,
 * plus a full display name and a building-type code.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import java.io.Serializable;

/**
 * 场地检查--问题涉及的部位（楼栋/单元/楼层/房间或公共部位）
 */
public class SCPartInfo implements Serializable {

    public String orderTypeName;     //部位全称
    public int orderTypeCode;        //部位类型（楼栋类型）
    /**
     * The building and public-part ids are strings, while the unit, floor and room ids are ints.
     */
    public String busBuildingId;     //楼栋ID
    public int busBuildingUnitId;    //单元ID
    public int busBuildingFloorId;   //楼层ID
    public int busBuildingRoomId;    //房间ID
    public String busPartPublicId;   //公共部位ID
}
