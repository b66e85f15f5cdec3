/*
 * Request body for uploading records: one project ID and a list of ActualMeasure entries. Each
 * entry carries a record's IDs, location, measuring flags, status, method, point counts, pass rate
 * and responsible parties. The areas travel as a list of AmAreaInfo, not as the JSON string the
 * local record keeps.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

import java.util.List;

/**
 * 上传实测实量记录
 */
public class MeasureUploadParam {
    /**
     * 项目ID
     */
    public int busProjectId;
    /**
     * 本地提交、待上传的测量记录
     */
    public List<ActualMeasure> actualMeasure;

    /**
     * 一条测量记录：字段与MeasureRecordsTab同名，按名复制
     */
    public static class ActualMeasure {
        public long actualMeasureId;
        public int busCheckItemId;
        public String measurePositionName;
        public int busProjectParaId;
        public String busBuildingId;
        public int busBuildingUnitId;
        public int busBuildingFloorId;
        public int busBuildingRoomId;
        public String busPartPublicId;
        public String busHouseTypeId;
        public int buildingType;
        public long measureTime;
        /**
         * Each of these three flags is 1 when that party (client, supervisor or constructor) took
         * the measurement.
         */
        public int buildMeasureFlag;
        public int superviseMeasureFlag;
        public int constructionMeasureFlag;
        public int measureStatusCode;
        public int measureTypeCode;
        public int goodRateType;
        public int measurePointNum;
        public int unqualifiedPointNum;
        public double qualifiedRate;
        public int busContractorId;
        public int rectifyUserId;
        /**
         * 各测区测量值
         */
        public List<AmAreaInfo> measureAreas;
    }
}
