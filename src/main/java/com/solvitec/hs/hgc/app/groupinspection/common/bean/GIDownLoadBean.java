/*
 * Download description for one project: an id, a resource URL, an update time and a nested Map.
 * The nested Map's string fields are named after the data sets, such as buildings, users,
 * contractors, templates, check items, score levels and questions. This Map is the bean's own
 * nested class, not java.util.Map.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

public class GIDownLoadBean {

    public int busProjectId;
    public String resourceHttpUrl;
    public long updateTime;

    public Map map;

    public static class Map{
        public String busBuilding;
        public String busBuildingFloor;
        public String busBuildingUnit;
        public String busBuildingRoom;
        public String busUser;
        public String busContractor;

        public String groupInspectTemplateList;
        public String groupTemplateStageList;
        public String busCheckItemList;
        public String groupEductionStandard;
        public String inspectScoreLevelList;
        public String itemWeightTypeList;
        public String inspectRiskLevelList;
        public String accreditedCheckItemList;
        public String groupInspectionBatchList;
        public String questionOrderList;
        public String questionAppealList;
        public String questionFlow;
        public String checkQualifiedList;
    }
}
