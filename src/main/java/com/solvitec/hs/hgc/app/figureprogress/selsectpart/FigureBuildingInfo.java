/*
 * Serializable record for one building entry; the selection list shows its buildingName.
 */
package com.solvitec.hs.hgc.app.figureprogress.selsectpart;

import java.io.Serializable;

public class FigureBuildingInfo implements Serializable{

    //部位名称
    public String buildingName;
    public String buildingType;
}
