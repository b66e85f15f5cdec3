/*
 * Holds one download of quality-inspection data as plain public fields with no behaviour: a
 * resource URL string, an update timestamp and one list per record kind. Records point at each
 * other through shared id fields held as strings. For example, busBuildingId links a building to
 * its floors, units and rooms, busCheckItemId links a check item to its questions and results, and
 * qaInspectionTemplateId links a template to its batches and check items. Nothing here checks that
 * those ids resolve, and a list that is never assigned stays null, so readers must null-check
 * before iterating.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

import java.util.List;

public class QIDownloadBean {

    public String resourceHttpUrl;
    /**
     * Primitive, so it reads 0 rather than null when never set, and callers cannot tell an absent
     * timestamp from zero.
     */
    public long updateTime;
    /**
     * Each list is null until assigned, unlike the pre-filled lists in QIUploadParam.
     */
    public List<AccreditedCheckItemListBean> accreditedCheckItemList;
    public List<BusContractorBean> busContractor;
    public List<BusUserBean> busUser;
    public List<BusBuildingBean> busBuilding;
    public List<BusBuildingFloorBean> busBuildingFloor;
    public List<BusBuildingRoomBean> busBuildingRoom;
    public List<BusBuildingUnitBean> busBuildingUnit;
    public List<QaInspectionTemplateListBean> qaInspectionTemplateList;
    public List<QaInspectionBatchListBean> qaInspectionBatchList;
    public List<BusCheckItemListBean> busCheckItemList;
    public List<BusCheckItemQuestionBean> busCheckItemQuestion;
    public List<CombinationTemplateListBean> combinationTemplateList;
    public List<QuestionOrderListBean> questionOrderList;
    public List<QuestionFlowBean> questionFlow;

    /**
     * Records one check result against a check item within a batch, matching BusCheckItemListBean
     * through busCheckItemId and qaInspectionBatchId.
     */
    public static class AccreditedCheckItemListBean {
        public String busCheckItemId;
        /**
         * Wildcard element type: items come back as plain Object, so code reading these
         * attachments must cast or inspect each element.
         */
        public List<?> checkAttachS;
        public String checkUserId;
        public String checkContent;
        public long checkTime;
        public String qaInspectionBatchId;
    }

    public static class BusContractorBean {
        public String busContractorId;
        public String contractorName;
    }

    public static class BusUserBean {
        public String userId;
        public String companyName;
        public String userDesc;
        public String userName;
        public String userUrl;
    }

    public static class BusBuildingBean {
        /**
         * buildingFullName : XX项目xxx楼（xxx单体）
         * buildingName : xxx楼
         * buildingType : 101
         * busBuildingId : 1
         * busProjectParaId : 3948
         */

        public String buildingFullName;
        public String buildingName;
        /**
         * Kept as a string although the sample value is numeric, so comparing it with numeric
         * codes needs parsing.
         */
        public String buildingType;
        public String busBuildingId;
        public String busProjectParaId;
    }

    /**
     * Floors belong to a building through busBuildingId; the sample floor 1 points at building 1.
     */
    public static class BusBuildingFloorBean {
        /**
         * buildingFloorFullName : xxx楼-地下一层
         * buildingFloorName : 地下一层
         * busBuildingFloorId : 1
         * busBuildingId : 1
         */

        public String buildingFloorFullName;
        public String buildingFloorName;
        public String busBuildingFloorId;
        public String busBuildingId;
    }

    /**
     * Rooms carry building, floor and unit ids together, so a room can be grouped under any of the
     * three without walking the hierarchy.
     */
    public static class BusBuildingRoomBean {
        /**
         * buildingRoomFullName : xxx楼-地下一层-室房间2
         * buildingRoomName : 室房间2
         * busBuildingFloorId : 1
         * busBuildingId : 1
         * busBuildingRoomId : 3
         * busBuildingUnitId : 1
         */

        public String buildingRoomFullName;
        public String buildingRoomName;
        public String busBuildingFloorId;
        public String busBuildingId;
        public String busBuildingRoomId;
        public String busBuildingUnitId;
    }

    /**
     * Units carry only busBuildingId and no floor id, so they group under a building but not under
     * a floor.
     */
    public static class BusBuildingUnitBean {
        /**
         * buildingUnitFullName : xxx楼-地下一层-室单元2
         * buildingUnitName : 室单元2
         * busBuildingId : 1
         * busBuildingUnitId : 1
         */

        public String buildingUnitFullName;
        public String buildingUnitName;
        public String busBuildingId;
        public String busBuildingUnitId;
    }

    public static class QaInspectionTemplateListBean {
        /**
         * qaInspectionTemplateId : 1
         * qaInspectionTemplateName : 样板模板
         * combinationFlag : 0
         */

        public String qaInspectionTemplateId;
        public String qaInspectionTemplateName;
        /**
         * An int flag rather than a boolean; like the other int flags here, an unset value reads
         * 0.
         */
        public int combinationFlag;
    }

    public static class QaInspectionBatchListBean {
        public String batchName;
        public boolean inspectUserFlag;
        /**
         * Spelled qaInspectiontBatchId, unlike the qaInspectionBatchId fields elsewhere, so code
         * that matches keys by field name treats the two as different keys.
         */
        public String qaInspectiontBatchId;
        public String qaInspectionTemplateId;
        /**
         * Primitive long, so a batch that has no value for it reads 0.
         */
        public long remadeTimeLimit;
        public boolean copyUserFlag;
    }

    public static class BusCheckItemListBean {
        /**
         * busCheckItemId : 3
         * busCheckItemName : 测试第三个
         * checkAccreditedFlag : 1
         * itemGuideHTML : <p>世界厉害</p>
         * openPictureFlag : 1
         * parentCheckItemId : 2
         * qaInspectionBatchId : 4
         * qaInspectionTemplateId : 2
         * score : 0
         */

        public String busCheckItemId;
        public String busCheckItemName;
        /**
         * Unlike the boolean flags in QaInspectionBatchListBean, these flags are ints, so tests
         * compare against a value such as the sample 1 rather than using the field as a condition.
         */
        public int checkAccreditedFlag;
        public String itemGuideHTML;
        public int openPictureFlag;
        /**
         * Links an item to a parent busCheckItemId, forming a tree inside this one flat list; the
         * sample item 3 has parent 2.
         */
        public String parentCheckItemId;
        public String qaInspectionBatchId;
        public String qaInspectionTemplateId;
        /**
         * An int here, while QuestionOrderListBean.score and
         * CombinationTemplateListBean.scorePercent are doubles.
         */
        public int score;
    }

    public static class BusCheckItemQuestionBean {
        /**
         * busCheckItemId : 1
         * busCheckItemQuestionId : 1
         * checkItemQuestionName : sf
         */

        public String busCheckItemId;
        public String busCheckItemQuestionId;
        public String checkItemQuestionName;
    }

    public static class CombinationTemplateListBean {
        /**
         * combinationTemplateId : 3
         * scorePercent : 0
         * singleTemplateId : 1
         */

        public String combinationTemplateId;
        /**
         * Each row links one combinationTemplateId to one singleTemplateId, so a combination built
         * from three single templates appears as three rows.
         */
        public double scorePercent;
        public String singleTemplateId;
    }

    /**
     * Carries one question order with its location ids, batch, people and review history; nested
     * objects and lists stay null when the download omits them.
     */
    public static class QuestionOrderListBean {
        public String busBuildingFloorId;
        public String busBuildingId;
        public String busBuildingRoomId;
        public String busBuildingUnitId;
        public String busCheckItemId;
        public String busPartPublicId;
        public ContractorNameBean contractorName;
        public DelayApplyInfoBean delayApplyInfo;
        public InspectUserBean inspectUser;
        public String orderContent;
        public String orderNo;
        public String orderObjectName;
        /**
         * An int here but a String in QuestionFlowBean.orderProgressCode, so matching an order to
         * its flow rows means converting one side.
         */
        public int orderProgressCode;
        public String orderProgressCodeName;
        public String qaInspectionBatchId;
        public String qaInspectionBatchName;
        public String questionOrderId;
        public long remadeLimitTime;
        public RemadeUserBean remadeUser;
        public double score;
        public boolean urgentFlag;
        public boolean copyUserFlag;
        public List<CopyUserListBean> copyUserList;
        public List<String> attachs;
        public List<String> busCheckItemQuestions;
        public boolean delayReviewFlag;
        public boolean hasDelayApplyFlag;
        public boolean remadeUserFlag;
        /**
         * Held as text although it names a count, so it must be parsed before any arithmetic.
         */
        public String returnCount;
        public boolean reviewUserFlag;
        public List<ReviewUserListBean> reviewUserList;

        public static class ContractorNameBean {
            public String contractorId;
            public String contractorName;
        }

        public static class DelayApplyInfoBean {
            /**
             * applyTimeBegin : 200001010000
             * applyTimeEnd : 210001010000
             * delayApplyAttachments : []
             * delayApplyDay : 0
             * delayApplyRemark :
             * delayReviewAttachments :
             * delayReviewName : 无
             * delayReviewRemark :
             * delayReviewTime : 210001010000
             * delayReviewTypeCode : -1
             */

            public long applyTimeBegin;
            public long applyTimeEnd;
            public int delayApplyDay;
            public String delayApplyRemark;
            public List<String> delayApplyAttachments;
            public String delayReviewName;
            public String delayReviewRemark;
            public long delayReviewTime;
            /**
             * A String here, while ReviewUserListBean.reviewTypeCode is an int.
             */
            public String delayReviewTypeCode;
            public List<String> delayReviewAttachments;
        }

        public static class InspectUserBean {
            public long inspectTime;
            public String inspectUserId;
            public String inspectUserName;
        }

        public static class RemadeUserBean {
            public String remadeRemark;
            public long remadeTime;
            public String remadeUserId;
            public String remadeUserName;
            public List<String> remadeAttachs;
        }

        public static class CopyUserListBean {
            public String copyUserId;
            public String copyUserName;
        }

        public static class ReviewUserListBean {
            public String reviewRemark;
            public long reviewTime;
            public int reviewTypeCode;
            public String reviewTypeCodeName;
            public String reviewUserId;
            public String reviewUserName;
            public List<String> reviewAttachs;
        }
    }

    /**
     * All four codes are strings, so comparing them with the int codes used elsewhere needs
     * Integer.parseInt or String.valueOf.
     */
    public static class QuestionFlowBean {
        /**
         * keyFlag : 7005
         * orderActionCode : 7001
         * orderProgressCode : 1002
         * orderRoleCode : 2001
         */

        public String keyFlag;
        public String orderActionCode;
        public String orderProgressCode;
        public String orderRoleCode;
    }
}
