/*
 * Serializable unit row; its ids and names are copied into a part entity when the unit is chosen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectunit;

import java.io.Serializable;

public class QIUnitEntity implements Serializable {
    public String busBuildingId;
    public int busBuildingUnitId;
    public String buildingUnitName;
    public String buildingUnitFullName;
}
