/*
 * One building filter option: buildingType becomes the spinner id, buildingName its label.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

public class FigureProgressConditionEntity {
    public String buildingName;
    public String buildingType;
}
