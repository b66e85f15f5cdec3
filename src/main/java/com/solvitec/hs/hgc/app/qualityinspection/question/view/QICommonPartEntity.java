/*
 * Holds one building part, made of building, unit, floor and room ids plus display names, and can
 * tell when two entries name the same place.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.view;

import com.cg.baseproject.utils.StringUtils;

import java.io.Serializable;

/**
 * 通用不带任务的部位实体
 */

public class QICommonPartEntity implements Serializable {
    public int orderTypeCode;
    public String orderTypeName;

    public int busPartPublicId;

    public String busBuildingId;
    public String buildingName;

    public int busBuildingUnitId;

    public int busBuildingFloorId;

    public int busBuildingRoomId;

    public int buildingType;

    public String buildingFullName;

    /**
     * Two parts match when StringUtils.equalsStr accepts their building ids and their unit, floor
     * and room ids are equal. Names, buildingType, order type and busPartPublicId are ignored.
     */
    public static boolean isOnePart(QICommonPartEntity part1, QICommonPartEntity part2) {
        return StringUtils.equalsStr(part1.busBuildingId, part2.busBuildingId) &&
            part1.busBuildingUnitId == part2.busBuildingUnitId &&
            part1.busBuildingFloorId == part2.busBuildingFloorId &&
            part1.busBuildingRoomId == part2.busBuildingRoomId;
    }
}
