/*
 * Holds a download whose sections are all raw strings inside a nested holder, next to the project
 * id, resource URL and update time. Unlike QIDownloadBean, no section is parsed into typed lists,
 * so callers parse each string themselves; questionLevelList appears only here.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

public class QualityDownLoadBean  {

    public int busProjectId;
    public Map map;
    public String resourceHttpUrl;
    public long updateTime;

    /**
     * This nested class is named Map, so inside this file it hides java.util.Map, and any use of
     * the library type must be fully qualified.
     */
    public static class Map {
        /**
         * busBuilding : {}
         * busBuildingFloor : {}
         * busBuildingRoom : {}
         * busBuildingUnit : {}
         * busCheckItemList : {}
         * busCheckItemQuestion : {}
         * busContractor : {}
         * busUser : {}
         * combinationTemplateList : {}
         * qaInspectionBatchList : {}
         * qaInspectionTemplateList : {}
         * questionFlow : {}
         * questionLevelList : {}
         * questionOrderList : {}
         */

        public String busBuilding;
        public String busBuildingFloor;
        public String busBuildingRoom;
        public String busBuildingUnit;
        public String busCheckItemList;
        public String busCheckItemQuestion;
        public String busContractor;
        public String busUser;
        public String combinationTemplateList;
        public String qaInspectionBatchList;
        public String qaInspectionTemplateList;
        public String questionFlow;
        public String questionLevelList;
        public String questionOrderList;
    }
}
