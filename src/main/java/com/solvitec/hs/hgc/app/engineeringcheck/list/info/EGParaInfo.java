/*
 * One project part in the list: its name, whether it may be modified, its selected check item and
 * its buildings.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list.info;

import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;

import java.util.List;

public class EGParaInfo {
    public boolean isAllowModify;
    public String projectParaName;
    public int busProjectParaId;
    public EGCheckItemTab selectCheckItemTab;

    public List<EGBuildingInfo> buildingInfos;

}
