/*
 * Request body for the batch upload of third-party inspection work. It fixes progressBusinessCode
 * to "1011416" and holds one ProgressParamData with a separate list for each kind of offline
 * operation. Every list starts empty rather than null, so code that builds a request can append to
 * it directly. In the nested beans, questionOrderId identifies drafts and edited questions, and
 * questionCode identifies newly added ones.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：第三方上传请求参数
 * 1011416 批次上传
 */
public class TIUploadParam {
    
    /**
     * Private, with no getter or setter in this class, so every instance carries the same business
     * code.
     */
    private String progressBusinessCode = "1011416";
    /**
     * Created eagerly so callers can fill its lists straight after constructing the request.
     */
    public ProgressParamData progressParamData = new ProgressParamData();

    public static class ProgressParamData {
        public int busProjectId;    // 项目id

        public boolean isNeedUpload;    // true 直接执行往下继续, false。本地数据回显

        
        public List<ThirdBatchResBean> thirdBatchResList = new ArrayList<>(); // 检查批次
        public List<QuestionBean> addQuestionList = new ArrayList<>();    // 新增的质量问题
        public List<QuestionBean> updateQuestionList = new ArrayList<>();    // 编辑的质量问题
        public List<NoticeQuestionBean> addNoticeQuestionList = new ArrayList<>();    // 发起通知单的质量问题
        public List<CancelQuestionBean> cancelQuestionList = new ArrayList<>();    // 取消的质量问题
        public List<CheckQualifiedBean> checkQualifiedList = new ArrayList<>();    // 合格项、优良项
        public List<AccreditedBean> accreditedCheckItemList = new ArrayList<>();    // 不计分检查项  需要重新计分
        public List<DeleteQuestionBean> deleteQuestionList = new ArrayList<>(); // 需要删除的草稿质量问题
        public List<UpdateRemadeLimitBean> updateRemadeLimitDayList = new ArrayList<>(); // 修改整改期限
        public List<UpdateRemadeUserBean> updateRemadeUserList = new ArrayList<>(); // 修改整改人
        public List<UpdateReviewUserBean> updateReviewUserList = new ArrayList<>(); // 修改复查
        public List<UpdateCopyUserBean> updateCopyUserList = new ArrayList<>(); // 修改抄送人
        public List<RemadeInfoBean> remadeInfoList = new ArrayList<>(); // 整改
        public List<ReviewInfoBean> reviewInfoList = new ArrayList<>(); // 复查
        public List<QuestionAppealBean> questionAppealList = new ArrayList<>(); // 质量问题申诉
        public List<QuestionAppealReviewBean> questionAppealReviewList = new ArrayList<>(); // 质量问题申诉复核
        /**
         * Shares ReviewInfoBean with reviewInfoList, so final checks and normal reviews are told
         * apart only by each entry's reviewTypeCode.
         */
        public List<ReviewInfoBean> finalReviewInfoList = new ArrayList<>(); // 终检

        public static class UpdateRemadeUserBean { // 修改整改人
            public String busOrganId;   // 部门id
            public String responsibleUnitId;    // 责任单位
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            public String remadeUserId; // 整改人
            public String updateRemark; // 修改原因
            public long updateTime; // 修改时间，时间戳
        }

        public static class UpdateReviewUserBean { // 修改复查人
            public String questionCode; // 一致性id，新增带上
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            /**
             * A list, unlike the single remadeUserId, so one change can assign several reviewers
             * to a question.
             */
            public List<String> reviewUserIds; // 复查人
            public String updateRemark; // 修改原因
            public long updateTime; // 修改时间，时间戳
        }

        public static class UpdateCopyUserBean { // 修改抄送人
            public String questionCode; // 一致性id，新增带上
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public List<String> copyUserIds; // 抄送人id
            public String updateRemark; // 修改原因
            public long updateTime; // 修改时间，时间戳
        }

        /**
         * Changes only the rectification deadline. remadeLimitDay is kept as a String, not as a
         * number.
         */
        public static class UpdateRemadeLimitBean {
            public String questionCode; // 一致性id，新增带上
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String remadeLimitDay; // 整改期限：保存接口的时候必传
            public String updateRemark; // 修改原因
            public long updateTime; // 修改时间，时间戳
        }

        /**
         * Unlike the other question beans, it records the checking user and a deleteTime alongside
         * both question ids.
         */
        public static class DeleteQuestionBean {    // 需要删除的草稿数据
            public String questionOrderId; // 质量问题id
            public String questionCode; // 一致性id
            public String checkUserId;  // 审核人id
            public long deleteTime; // 删除时间，时间戳
        }

        /**
         * Per-batch score summary. The four scores are boxed Double, so an unset score stays null
         * instead of reading as 0.0.
         */
        public static class ThirdBatchResBean {
            public String thirdInspectBatchId;  // 检查批次id
            public String thirdInspectTemplateId;  // 模板id
            public Double scoringRate;  // 权重分
            public Double deservedScore;  // 应得分
            public Double deductionScore;  // 减分
            public Double realGainScore;  // 实得分
            public int checkAll;  // 检查项数量
            public int checkNum;  // 检查次数
            public String batchStatus;
            public String inspectTemplateStatus;
            /**
             * This long pair mirrors templateStrDt and templateEndDt in TICheckOperateTab.
             */
            public long templateStrDt;
            public long templateEndDt;
            public String offLineScore;
        }

        /**
         * Serves both addQuestionList and updateQuestionList. Which id is filled tells a new
         * question (questionCode) from a draft or edit (questionOrderId).
         */
        public static class QuestionBean {
            public String questionOrderId;  // 质量问题id-草稿、编辑的时候带上
            public String questionCode;  // 一致性code - 新增的时候带上
            public String thirdInspectBatchId;  // 检查批次
            public String busCheckItemId; // 检查项
            public String orderObjectName;  // 问题描述
            public long createTime; // 创建时间
            public String responsibleUnitId; // 责任单位
            public String busPartPublicId; // 公共部位
            public String busBuildingId; // 楼栋
            public String busBuildingFloorId; // 楼层
            public String busBuildingRoomId; // 房间
            public String busBuildingUnitId; // 单元
            /**
             * The question score is a String, unlike the Double scores used for batches and check
             * items.
             */
            public String score; // 分数
            public List<String> questionAttachs; // 整改要求：附件id按约定格式拼接
            public String orderContent; // 整改要求
            public String thirdInspectScoreLevelId; // 问题分数等级，分数等级：约定
            public List<String> eductionStandardIdList; // 扣分标准,选择了扣分标准，就不必传扣分项、扣分标准了
            public String eductionStandardStr; // 扣分标准
            public int noticeFlag;  // 是否为整改通知单;0:否，1:是
            public int questionNum; // 问题次数--名称
            public int majorRiskFlag;   //是否为重大风险问题:是否为重大风险问题:0:否，1:是
            public String riskLevelId; //重大风险等级 R1RO
            /**
             * seriousFlag is a String, while noticeFlag and majorRiskFlag are int 0/1 flags.
             */
            public String seriousFlag; // 是否为严重问题
        }

        /**
         * Starts a rectification notice for one question. A single entry sets the responsible unit
         * and department, deadline, rectifier and reviewers, and is timestamped by noticeTime.
         */
        public static class NoticeQuestionBean {
            public String thirdInspectBatchId;
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            public String responsibleUnitId; // 责任单位
            public String busOrganId; // 责任单位部门
            public String remadeLimitDay; // 整改期限
            public String remadeUserId; // 整改人
            public List<String> reviewUserIds; // 复查人
            public long noticeTime; // 发起整改通知单时间，时间戳
        }
        
        public static class CancelQuestionBean {
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            public long cancelTime; // 取消时间，时间戳
            public String cancelRemark; // 取消原因
        }
        
        /**
         * Marks one check item in a batch as qualified or excellent. excellenceFlag selects which
         * content and attachment pair carries the data.
         */
        public static class CheckQualifiedBean {

            public String busCheckItemId;   // 检查项id
            public String thirdInspectBatchId;  // 检查批次id
            public int excellenceFlag;  // 0-合格 1-优良
            public String checkQualifiedContent;    // 合格的原因说明
            public List<String> checkQualifiedAttach; // 合格项的附件（整合的string ',"） 服务器返回的id
            public String checkExcellenceContent;    // 优良项评语（后台为了方便直接就把优良项字段公用）
            public List<String> checkExcellenceAttach;   // 优良项截图（后台为了方便直接就把优良项字段公用）
        }
        
        /**
         * Entry for accreditedCheckItemList, a check item whose score is recomputed. questionNum
         * is a String here but an int in TIAccreditedCheckItemTab, so copying between them needs a
         * conversion.
         */
        public static class AccreditedBean {

            public String busCheckItemId;
            public String thirdInspectBatchId;
            public int checkNum;
            public String questionNum;  // 检查项问题修改次数
            /**
             * Uses the same 0 not scored / 1 scored convention documented on the check item
             * tables.
             */
            public int itemInvolveFlag;
            public Double deductionScore;  // 减分
            public Double deservedScore;  // 应得分
            public Double directoryScoringRate;   // 记分加权分
        }

        public static class ReviewInfoBean {
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            public int reviewTypeCode; // 复查类型: 复查:1011748;终检:1011747
            public long reviewTime; // 复查时间戳
            public String reviewRemark; // 复查意见
            public List<String> reviewAttachs; // 复查附件id按约定格式拼接
        }

        public static class RemadeInfoBean {
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            public long remadeTime; // 整改时间戳
            public String remadeRemark; // 整改意见
            public List<String> remadeAttachs; // 整改附件
        }

        public static class QuestionAppealBean{
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            public String appealContent; // 申诉理由
            public List<String> appealAttachS; // 申诉附件（mediaId、isUpdate为一组)
        }

        public static class QuestionAppealReviewBean{
            public String questionOrderId; // 质量问题id，草稿或编辑带上
            public String questionCode; // 一致性id，新增带上
            /**
             * Status codes are kept as Strings, matching reviewStatus in TIQuestionAppealTab.
             */
            public String reviewStatus; // 申诉审核状态：通过:1011750 不通过:1011751
            public String reviewContent; // 审核意见
            public List<String> reviewAttachS; // 审核附件（mediaId、isUpdate为一组)
        }

    }
}
