/*
 * Data holder for the inspection download response: a resource URL, project id, update time and a
 * Map of table payloads.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

public class InspectionDownLoadBean {
    public String resourceHttpUrl;
    public int busProjectId;
    /**
     * Map here is the nested class below, not java.util.Map.
     */
    public Map map;
    public long updateTime;

    public static class Map {
        public String busUser;
        public String busContractor;
        public String busBuilding;
        public String busBuildingFloor;
        public String busBuildingUnit;
        public String busBuildingRoom;

        /**
         * Each table field is typed String, so it holds a whole table as one value rather than as
         * typed rows.
         */
        public String itemWeightTypeList;
        public String busCheckItemList; // 检测标准表
        public String accreditedCheckItemList; // 认可的检测标准表
        public String checkQualifiedList; // 合格标准项
        public String thirdInspectTemplateList; // 三方巡检模板
        public String thirdTemplateStageList; // 三方巡模板--楼层表

        public String thirdInspectionBatchList; // 三方巡检批次表

        public String inspectRiskLevelList; // 风险等级表
        public String inspectScoreLevelList; // 扣分等级表

        public String thirdEductionStandard; // 扣分标准

        public String questionFlow; // 问题流程处理
        public String questionOrderList;
        public String questionAppealList; // 问题申诉表

    }
}
