/*
 * Serializable row of the building list, carrying a building's ids, its short and full names and
 * its type code.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding;

import java.io.Serializable;

public class QIBuildingEntity implements Serializable {

    //楼栋ID
    public String busBuildingId;

    //楼栋简称
    public String buildingName;

    //楼栋全称
    public String buildingFullName;

    //楼栋类型（2：公区）
    public int buildingType;

    public int busProjectParaId;
}
