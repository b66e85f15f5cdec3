/*
 * Holds the detail of one quality-inspection question as one serializable object, which the
 * presenter passes whole to getQuesDetailResult. It carries identifiers, content, scores,
 * progress, the people involved and times as long values. Nested serializable beans hold the
 * copied users, the checklist clauses, the inspector, the rectifier and any delay application.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail;

import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIReviewUserListInfo;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQuestionParam;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：质量检查问题详情数据实体类</p>
 */
public class QIQuestionDetailEntity implements Serializable {

    /**
     * Delay application details, paired with hasDelayApplyFlag below.
     */
    public DelayApplyInfoBean delayApplyInfo;
    public String cancelUserName;
    public int contractorId;
    public int overDay;//超期天数
    /**
     * Final reviewer as a single QIReviewUserListInfo, while reviewUserList holds the reviewers as
     * a list of the same type.
     */
    public QIReviewUserListInfo finalReview;
    public boolean finalReviewUserFlag;
    public String directoryName;
    public long cancelTime;
    public String orderContent;
    public int leakageDangerFlag;//是否有渗漏风险【1 有 0 没有】
    public int qaQuestionLevelId;
    public int busCheckItemId;
    public String orderObjectName;
    public int questionScoreType;
    /**
     * Checklist clauses linked to the question. Each clause carries its own level and score
     * fields, mirroring the top-level ones.
     */
    public List<QuaCheckItemQuestionListBean> quaCheckItemQuestionList;
    public String busCheckItemName;
    public String orderNo;
    public boolean hasDelayApplyFlag;//是否有延期申请
    public double specificScore;
    public String itemGuideHTML;
    public int returnCount;//问题回复次数
    public int noticeUserId;
    public List<CopyUserListBean> copyUserList;
    public double fullScore;
    public int itemClassify;
    public String questionLevelCodeDesc;
    public int orderCompleteLimitDay;//问题整改限期（天）
    public int noticeFlag;//是否被抄告【值为0时，页面不需要显示被抄告信息；值为1时，需要显示被抄告相关信息】
    public String noticeUserName;
    public long remadeLimitTime;
    public long noticeTime;
    public double score;
    public int qoOrderId;
    /**
     * Progress is an int here and its display text is in orderProgressCodeName.
     * QIQuesOperateEntity carries its progress code as a String instead.
     */
    public int orderProgressCode;
    public int orderUrgencyFlag;//问题紧急程度】值为1时显示“一般”，值为2时显示“重点关注”。
    public String orderProgressCodeName;
    public List<String> attachs;
    public String cancelRemark;
    /**
     * Parts reuse the bean type of the add-question request parameters, so both share one shape.
     */
    public List<QIAddQuestionParam.PartListBean> partList;
    public int qaInspectBatchId;
    public double normalScore;
    public InspectUserBean inspectUser;
    public String batchName;
    public RemadeUserBean remadeUser;
    public String questionLevelName;
    public List<QIReviewUserListInfo> reviewUserList;
    public boolean noticeUserFlag;
    public String contractorName;


    /**
     * A user copied on the question.
     */
    public static class CopyUserListBean implements Serializable {
        public int copyUserId;
        public String copyUserName;
    }

    public static class QuaCheckItemQuestionListBean implements Serializable {
        public double addScore;
        public int addScoreType;
        public double fullScore;
        public double normalScore;
        public int qaQuestionLevelId;
        public int quaCheckItemQuestionId;
        public String questionLevelCodeDesc;
        public String questionName;//条款编号
        public String questionLevelName;
        public double specificScore;
    }

    /**
     * Inspector and the inspection time.
     */
    public static class InspectUserBean implements Serializable {
        public int inspectUserId;
        public String inspectUserName;
        public long inspectTime;
    }

    /**
     * Rectifier together with the rectification remark, time and attachment list.
     */
    public static class RemadeUserBean implements Serializable {
        public int remadeUserId;
        public String remadeUserName;
        public long remadeTime;
        public String remadeRemark;
        public List<String> remadeAttachs;
    }

    public static class DelayApplyInfoBean implements Serializable {
        /**
         * delayApplyAttachments   延期申请附件
         * delayApplyDay           延期申请天数
         * delayApplyRemark        申请延期理由
         * delayReviewAttachments  审核附件
         * delayReviewRemark       审核理由
         * delayReviewTime         审核时间
         * delayReviewTypeCode     审核类型（1：同意；0：不同意）
         */

        public long applyTimeBegin;
        /**
         * applyTimeBegin and applyTimeEnd hold the start and end of the application as long
         * values.
         */
        public long applyTimeEnd;
        public List<String> delayApplyAttachments;
        public int delayApplyDay;
        public String delayApplyRemark;
        public List<String> delayReviewAttachments;
        public String delayReviewName;
        public String delayReviewRemark;
        public long delayReviewTime;
        /**
         * The review result is kept as a String, so the 1 and 0 values noted above must be
         * compared as text, for example "1".equals(delayReviewTypeCode).
         */
        public String delayReviewTypeCode;
    }
}
