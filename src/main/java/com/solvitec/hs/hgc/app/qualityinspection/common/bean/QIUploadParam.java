/*
 * Collects local changes for one project and batch, one list per kind of change: added, deleted,
 * updated, cancelled and noticed questions, limit-day and user changes, and remade and review
 * results. Every list starts as an empty ArrayList, so callers can add entries directly, and a
 * kind with no changes stays empty rather than null. Entries name their target by questionOrderId
 * together with questionCode, except added questions, which carry only questionCode.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

import java.util.ArrayList;
import java.util.List;

public class QIUploadParam {

    /**
     * Boxed types, so an unset id stays null instead of 0, unlike the primitive isNeedUpload,
     * which defaults to false.
     */
    public Integer busProjectId;
    public Integer qaInspectionBatchId;
    public boolean isNeedUpload;

    public List<AddQuestionListBean> addQuestionList = new ArrayList<>();
    public List<DeleteQuestionList> deleteQuestionList = new ArrayList<>();
    public List<UpdateReamadeLimitDayListBean> updateRemadeLimitDayList = new ArrayList<>();
    public List<UpdateRemadeUserList> updateRemadeUserList = new ArrayList<>();
    public List<UpdateReviewUserList> updateReviewUserList = new ArrayList<>();
    public List<RemadeInfoList> remadeInfoList = new ArrayList<>();
    public List<ReviewInfoList> reviewInfoList = new ArrayList<>();
    /**
     * Uses the same ReviewInfoList entry type as reviewInfoList, so the entries look alike and
     * only the list that holds them tells them apart.
     */
    public List<ReviewInfoList> finalReviewList = new ArrayList<>();
    public List<AddNoticeQuestionList> addNoticeQuestionList = new ArrayList<>();
    public List<CancelQuestionListBean> cancelQuestionList = new ArrayList<>();
    public List<UpdateQuestionListBean> updateQuestionList = new ArrayList<>();

    public static class AddQuestionListBean {
        public String questionCode;
        public Integer qaInspectionBatchId;
        public Long createTime;
        /**
         * busCheckItemId is an Integer here but a String in QIDownloadBean, so values copied from
         * downloaded records must be parsed; busBuildingId stays a String in both.
         */
        public Integer busCheckItemId;
        public String busBuildingId;
        public Integer busBuildingFloorId;
        public Integer busBuildingUnitId;
        public Integer busBuildingRoomId;
        public String busPartPublicId;
        public String orderObjectName;
        public String orderContent;
        public Double score;
        /**
         * qaQuestionLevelId and noticeFlag are primitives that read 0 when unset, while the boxed
         * fields beside them read null.
         */
        public int qaQuestionLevelId;
        public String questionLevelCodeDesc;
        public String questionLevelName;
        public int noticeFlag;
        public List<String> questionAttachs;
        public Integer leakageDangerFlag;
        public List<Integer> busCheckItemQuestionIds;
    }

    public static class DeleteQuestionList {
        public String questionOrderId;
        public String questionCode;
    }

    public static class UpdateReamadeLimitDayListBean {
        public String questionOrderId;
        public String questionCode;
        /**
         * A String here but an Integer in AddNoticeQuestionList.remadeLimitDay.
         */
        public String remadeLimitDay;
        public Long updateTime;
        public String updateRemark;
    }

    public static class UpdateRemadeUserList {
        public String questionOrderId;
        public String questionCode;
        public Integer busOrganId;
        public Integer remadeUserId;
        public Integer responsibleUnitId;
        public Long updateTime;
        public String updateRemark;
    }

    public static class UpdateReviewUserList {
        public String questionOrderId;
        public String questionCode;
        public Long updateTime;
        public String updateRemark;
        public List<Integer> reviewUserIds;
    }

    public static class RemadeInfoList {
        public String questionOrderId;
        public String questionCode;
        public String remadeRemark;
        public Long remadeTime;
        public List<String> remadeAttachs;
    }

    public static class ReviewInfoList {
        public String questionOrderId;
        public String questionCode;
        public String reviewRemark;
        public Long reviewTime;
        public int reviewTypeCode;
        public List<String> reviewAttachs;
    }

    public static class AddNoticeQuestionList {
        public String questionOrderId;
        public String questionCode;
        public Integer remadeLimitDay;
        public Long noticeTime;
        public Integer noticeUserId;
        public Integer busOrganId;
        public Integer remadeUserId;
        public Integer responsibleUnitId;
        public Integer qaInspectionBatchId;
        public List<Integer> reviewUserIds;
    }

    public static class CancelQuestionListBean {
        public String questionOrderId;
        public String questionCode;
        public Long cancelTime;
        public String cancelRemark;
    }

    /**
     * Mirrors AddQuestionListBean but drops qaInspectionBatchId, createTime and noticeFlag, and
     * adds questionOrderId.
     */
    public static class UpdateQuestionListBean {
        public String questionOrderId;
        public String questionCode;
        public Integer busCheckItemId;
        public String busBuildingId;
        public Integer busBuildingFloorId;
        public Integer busBuildingUnitId;
        public Integer busBuildingRoomId;
        public String busPartPublicId;
        public String orderObjectName;
        public String orderContent;
        public Double score;
        public int qaQuestionLevelId;
        public String questionLevelCodeDesc;
        public String questionLevelName;
        public List<String> questionAttachs;
        public Integer leakageDangerFlag;
        public List<Integer> busCheckItemQuestionIds;
    }

}
