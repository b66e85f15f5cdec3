/*
 * Holds the data sent when uploading quality acceptance records, as plain public fields with no
 * logic. The top level carries a project id and the isNeedUpload flag. projectPara lists check
 * items placed at a building, unit, floor and room, each with a status, a remark, pictures and the
 * users involved. checkProjectPara lists per-role status codes, a remark and attachments, each
 * keyed by an existing engineering check id.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.param;

import java.util.List;

/**
 * 上传质量验收记录
 */
public class EGUploadParam {
    /**
     * 是否需要上报
     */
    public boolean isNeedUpload;
    public int  busProjectId;
    public List<ProjectPara> projectPara;
    public List<CheckProjectPara> checkProjectPara;

    public static  class ProjectPara {

        /**
         * 工程检查项ID
         */
        public int busCheckItemId;
        /**
         * 楼栋ID
         */
        public String busBuildingId;
        /**
         * 单元ID
         */
        public int busBuildingUnitId;
        /**
         * 楼层Id
         */
        public int busBuildingFloorId;
        /**
         * 房间Id
         */
        public int busBuildingRoomId;
        /**
         * 工程检查状态
         */
        public long engCheckStatusCode;
        public int receiveContractorId;
        public int busProjectParaId;
        public String engCheckRemark;
        /**
         * Pictures grouped under a name and remark, kept apart from the flat attachList below.
         */
        public List<PictureGroupList> pictureGroupList;
        public int receiveUserId;
        public int supervisionUserId;
        public int contractorUserId;
        public int areaReceiveUserId;

        public List<String> attachList;

        public static class PictureGroupList {
            public String attachGroupName;
            public String attachGroupRemark;
            public List<String> attachList;
        }
    }

    public static class CheckProjectPara {
        /**
         * The same long id as EGengineeringTaskTab.engineeringCheckId.
         */
        public long engineeringCheckId;
        public  String  remark;
        public  List<String> attachList;
        public long receiveUserStatusCode;
        public  int areaReceiveStatusCode;
        public  int supervisionUserStatusCode;
        public  int contractorUserStatusCode;
    }
}
