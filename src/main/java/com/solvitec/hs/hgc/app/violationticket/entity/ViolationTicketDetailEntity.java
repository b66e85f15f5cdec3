/*
 * Models the detail of one reward/punish ticket as separate sections: base ticket data, applicant,
 * notice, cancellation, write-off history, assessment score items, confirmations and reviews.
 * Sections that hold a single record are plain objects, and repeated ones are lists. Two int
 * codes, pageOperateCode and deducteNodeStatusCode, sit beside the sections rather than inside
 * qaDeducteInfo.
 */
package com.solvitec.hs.hgc.app.violationticket.entity;

import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;

import java.util.List;

public class ViolationTicketDetailEntity {

    /**
     * qaDeducteInfo carries the main ticket fields, such as rule, contract, contractor, money,
     * status, type and attachments. The other sections hang off the same response.
     */
    public QaDeducteInfoBean qaDeducteInfo;
    public ApplyInfoBean applyInfo;
    public NoticeInfoBean noticeInfo;
    public CancelInfoBean cancelInfo;
    public List<WriteOffInfoListBean> writeOffInfoList;
    public List<QaAssessmentScoreInfosBean> qaAssessmentScoreInfos;
    public List<ConfirmInfoListBean> confirmInfoList;
    public List<ReviewInfoBean> reviewInfo;
    /**
     * These two codes are ints, while the status code inside qaDeducteInfo is a string, so they
     * cannot be compared directly with it.
     */
    public int pageOperateCode;
    public int deducteNodeStatusCode;

    public static class QaDeducteInfoBean {

        public String deducteRuleName;
        public String contractCode;
        public String contractName;
        public String busContractorId;
        public String busContractorName;
        public String createUserName;
        public String createUserDesc;
        public long createTime;
        public String departmentTypeCode;//部门编码
        public String departmentTypeName;//部门名称
        public String remark;
        /**
         * qaAssessmentScoreAllNum is a numeric count, but assessmentScoreSum and deducteMoney are
         * strings, so any arithmetic needs parsing first.
         */
        public int qaAssessmentScoreAllNum;
        public String assessmentScoreSum;
        public String deducteTypeCode;
        public String deducteTypeName;
        public String deducteMoney;
        /**
         * This is an int as in the list row, where the adapter shows the deduction icon for 1 and
         * the reward icon for any other value.
         */
        public int rewardPunishTypeCode;
        public String rewardPunishTypeName;
        /**
         * deducteStatusCode is a string, the same form the list adapter compares against
         * ViolationTicketEnum codes.
         */
        public String deducteStatusCode;
        public String deducteStatusName;
        public String deducteNo;
        public int noticeCount;
        public String deductePdfHttp;
        /**
         * attachList holds a flat file list and attachGroupList holds grouped files. Both use the
         * shared FileBean and FileGroupBean types.
         */
        public List<FileBean> attachList;
        public List<FileGroupBean> attachGroupList;
    }

    /**
     * 申请人信息
     */
    public static class ApplyInfoBean {

        public String createUserName;
        public String createUserDesc;
        public long createTime;
        public String deducteMoney;
    }

    /**
     * 扣罚通知
     */
    public static class NoticeInfoBean {

        public String createUserName;
        public long createTime;
        /**
         * Notice recipients and copied users are plain strings, not user objects.
         */
        public List<String> noticeUserList;
        public List<String> copyUserList;
    }

    /**
     * 审核信息
     */
    public static class ReviewInfoBean {

        /**
         * reviewStatus is the numeric code and reviewStatusName is its display label. Each entry
         * in reviewInfo is one review step.
         */
        public int reviewStatus;
        public String reviewStatusName;
        public String reviewUserName;
        public String reviewUserDesc;
        public long reviewAppTime;
        public String reviewExplain;
    }

    /**
     * 作废信息
     */
    public static class CancelInfoBean {

        public String cancelUserName;
        public String cancelUserDesc;
        public long cancelAppTime;
        public String cancelRemark;
    }

    /**
     * 核销模块
     */
    public static class WriteOffInfoListBean {

        public long operateTime;
        public String operateExplain;
    }

    public static class QaAssessmentScoreInfosBean {

        public String qaAssessmentScoreId;
        public String scoreNo; //考核项序号
        public String scoreType;//类型
        /**
         * scoreTypeCode is a string here but an int in VTScoreListEntity.ListBean.
         */
        public String scoreTypeCode;
        public String assessmentScore;
    }

    public static class ConfirmInfoListBean {

        /**
         * confirmStatusCode is numeric and confirmStatusName is its label. Each entry pairs a
         * notified user with that user's confirmation time and remark.
         */
        public int confirmStatusCode;
        public String confirmStatusName;
        public String noticeUserName;
        public String noticeUserDesc;
        public long confirmTime;
        public String confirmRemark;
    }
}
