/*
 * Holds the payload for syncing group-inspection progress. A single ProgressParamData carries a
 * flag, a project id and one list per kind of change: batch status, question adds, edits and
 * deletes, notices, reassignments, rectification and review results, and appeals. Each of these
 * top-level lists starts as an empty ArrayList, so a caller fills only the kinds it has and the
 * rest stay empty rather than null. The nested beans are plain public-field holders with no
 * behavior, and the lists declared inside them start out null until a caller assigns them.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * description：集团验收上传同步数据实体类
 */

public class GIUploadParam {
    /**
     * 进度管控业务编号
     */
    private String progressBusinessCode = "1011417";
    //进度管控参数
    public ProgressParamData progressParamData = new ProgressParamData();

    /**
     * Every list here is created on construction, so callers can add entries directly without a
     * null check. A list with no changes of its kind is present but empty.
     */
    public static class ProgressParamData {
        /**
         * Primitive flag, so it defaults to false until a caller sets it. busProjectId is likewise
         * a primitive int that defaults to 0.
         */
        public boolean isNeedUpload;
        public int busProjectId;
        //批次状态数据
        public List<GIBatchResBean> groupBatchResList = new ArrayList<>();
        //新增问题数据
        public List<QuestionBean> addQuestionList = new ArrayList<>();
        //修改问题数据
        public List<QuestionBean> updateQuestionList = new ArrayList<>();
        //发送问题通知
        public List<NoticeQuestionBean> addNoticeQuestionList = new ArrayList<>();
        //被检查单位发起问题撤销
        public List<CancelQuestionBean> cancelQuestionList = new ArrayList<>();
        //设置合格和优良
        public List<CheckQualifiedBean> checkQualifiedList = new ArrayList<>();
        //设置是否达得定标
        public List<AccreditedBean> accreditedCheckItemList = new ArrayList<>();
        //删除新增问题
        public List<DeleteQuestionBean> deleteQuestionList = new ArrayList<>();
        //修改整改时限
        public List<UpdateRemadeLimitBean> updateRemadeLimitDayList = new ArrayList<>();
        //修改整改人
        public List<UpdateRemadeUserBean> updateRemadeUserList = new ArrayList<>();
        //修改复查人
        public List<UpdateReviewUserBean> updateReviewUserList = new ArrayList<>();
        //修改抄送人
        public List<UpdateCopyUserBean> updateCopyUserList = new ArrayList<>();
        //整改结果
        public List<RemadeInfoBean> remadeInfoList = new ArrayList<>();
        //复查结果
        public List<ReviewInfoBean> reviewInfoList = new ArrayList<>();
        //责任单位问题申诉
        public List<QuestionAppealBean> questionAppealList = new ArrayList<>();
        //检查单位申诉复核结果
        public List<QuestionAppealReviewBean> questionAppealReviewList = new ArrayList<>();
        //终检复查结果
        public List<ReviewInfoBean> finalReviewInfoList = new ArrayList<>();

        /**
         * Score fields are boxed Double, so an unset score stays null rather than 0.0, and
         * unboxing a null one throws NullPointerException. The long times and int counts default
         * to 0.
         */
        public static class GIBatchResBean {
            public String batchStatus;
            public Double deservedScore; //应得分
            public Double deductionScore; //扣减分
            public Double scoringRate; //上报标准分值率
            public Double realGainScore; //实得分
            public long templateStrDt; //检查开始时间
            public long templateEndDt; //检查结束时间
            public int checkNum;
            public int checkAll; //检查整改项数量
            public String groupInspectBatchId;
            public String groupInspectTemplateId; //标准Id
            public String inspectTemplateStatus; //标准状态
        }

        /**
         * Identifies a question by both questionOrderId and questionCode. Its location is given by
         * separate building, unit, floor and room ids, and by public-part ids.
         */
        public static class QuestionBean {
            public long createTime;
            public String score;
            public String busCheckItemId;
            public String riskLevelId;
            public String responsibleUnitId;
            public String groupInspectScoreLevelId;
            public String orderObjectName;
            public boolean majorRiskFlag;
            public int noticeFlag;
            public String questionOrderId;
            public String questionCode;
            public String orderContent;
            public String seriousFlag;
            public String groupInspectBatchId;
            /**
             * Not initialized, unlike the outer lists, so this stays null unless the caller
             * assigns a list.
             */
            public List<String> questionAttachs;
            //在线评估准则Id列表
            public List<String> eductionStandardIdList;
            public String eductionStandardStr;
            public String busBuildingId;
            public String busBuildingUnitId;
            public String busBuildingFloorId;
            public String busBuildingRoomId;
            public int questionNum;
            //公共部位Id,多个用英文字符','分割
            public String busPartPublicId;
        }

        /**
         * Carries the batch, responsible unit, rectifier, review users and time limit for a
         * question notice. The time limit is held as a String here.
         */
        public static class NoticeQuestionBean {
            public long noticeTime;
            public String busOrganId;
            public List<String> reviewUserIds;
            public String groupInspectBatchId;
            public String responsibleUnitId;
            public String questionOrderId;
            public String questionCode;
            public String remadeLimitDay;
            public String remadeUserId;
        }

        /**
         * A cancellation needs only the question's two ids plus a remark and a time.
         */
        public static class CancelQuestionBean {
            public String cancelRemark;
            public long cancelTime;
            public String questionOrderId;
            public String questionCode;
        }

        /**
         * Attachment lists start null. excellenceFlag is an int that defaults to 0 when not set.
         */
        public static class CheckQualifiedBean {
            public String checkExcellenceContent;
            public String groupInspectBatchId;
            public String busCheckItemId;
            public String checkQualifiedContent;
            public int excellenceFlag;
            public List<String> checkExcellenceAttach;
            public List<String> checkQualifiedAttach;
        }

        /**
         * questionNum is a String here, while GIAccreditedCheckItemTab stores it as an int, so
         * moving a value between the two needs a conversion.
         */
        public static class AccreditedBean {
            public String busCheckItemId;
            public String groupInspectBatchId;
            public Double directoryScoringRate; //上报标准目录值
            public Double deservedScore; //应得分
            public Double deductionScore; //扣减分
            public String questionNum;
            public int itemInvolveFlag;
            public int checkNum;
        }

        /**
         * Records who deleted the question through checkUserId, and when.
         */
        public static class DeleteQuestionBean {
            public String questionCode;
            public long deleteTime;
            public String questionOrderId;
            public String checkUserId;
        }

        /**
         * Each update bean here shares updateTime, updateRemark, questionCode and questionOrderId.
         * Only the changed value differs, such as remadeLimitDay in this one.
         */
        public static class UpdateRemadeLimitBean {
            public long updateTime;
            public String updateRemark;
            public String questionCode;
            public String remadeLimitDay;
            public String questionOrderId;
        }

        /**
         * Reassigns the rectifier, and carries the organ and responsible unit alongside the new
         * remadeUserId.
         */
        public static class UpdateRemadeUserBean {
            public long updateTime;
            public String updateRemark;
            public String questionCode;
            public String busOrganId;
            public String questionOrderId;
            public String responsibleUnitId;
            public String remadeUserId;
        }

        /**
         * Carries the full replacement list of review user ids. Like every list inside these
         * beans, it starts null.
         */
        public static class UpdateReviewUserBean {
            public long updateTime;
            public String updateRemark;
            public String questionCode;
            public List<String> reviewUserIds;
            public String questionOrderId;
        }

        /**
         * Same shape as the review-user update, but the list holds copy user ids.
         */
        public static class UpdateCopyUserBean {
            public long updateTime;
            public String updateRemark;
            public String questionCode;
            public List<String> copyUserIds;
            public String questionOrderId;
        }

        /**
         * Rectification result with a remark, attachments and time for one question.
         */
        public static class RemadeInfoBean {
            public long remadeTime;
            public String questionCode;
            public String remadeRemark;
            public List<String> remadeAttachs;
            public String questionOrderId;
        }

        /**
         * The same type fills both reviewInfoList and finalReviewInfoList, so which list an entry
         * sits in is what separates a normal review from a final review.
         */
        public static class ReviewInfoBean {
            public long reviewTime;
            public String questionCode;
            public String reviewRemark;
            public int reviewTypeCode;
            public List<String> reviewAttachs;
            public String questionOrderId;
        }

        /**
         * The attachment field ends in "AttachS". It does not follow the "Attachs" spelling used
         * by the other beans.
         */
        public static class QuestionAppealBean {
            public String appealContent;
            public String questionCode;
            public List<String> appealAttachS;
            public String questionOrderId;
        }

        /**
         * reviewStatus is a free String, and nothing in this bean restricts its values.
         */
        public static class QuestionAppealReviewBean {
            public String reviewContent;
            public String questionCode;
            public List<String> reviewAttachS;
            public String reviewStatus;
            public String questionOrderId;
        }
    }
}
