/*
 * Plain data holder for one question work order as returned by the detail request. Its public
 * fields mirror the keys in the sample inside its doc comment, with nested static classes for the
 * grouped objects: the inspector, the contractor, the rectifier, each re-inspection and each
 * offered operation. QuestionDetailActivity reads it field by field to build its cards and
 * buttons, and no class here changes it after it arrives.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questiondetail;

import java.util.List;

public class QDetailEntity {

    /**
     * attachs : []
     * contractorName : {"contractorId":"","contractorName":""}
     * inspectUser : {"inspectTime":"","inspectUserId":0,"inspectUserName":""}
     * mainOperate : {"operateCode":0,"operateName":""}
     * modelName : string
     * modelPlanName : string
     * moreOperates : [{"operateCode":0,"operateName":""}]
     * orderContent :
     * orderNo :
     * orderProgressCode : 0
     * orderProgressCodeName :
     * overTimeFlag : false,
     * validationGuideHtml : null
     * questionOrderId : 0
     * remadeLimitTime : 0
     * remadeUser : {"remadeAttachs":[],"remadeRemark":"","remadeTime":0,"remadeUserName":""}
     * returnCount :
     * reviewUserList : [{"reviewAttachs":[""],"reviewRemark":"","reviewTime":0,"reviewTypeCode":0,"reviewTypeCodeName":"","reviewUserName":""}]
     * seriousFlag : false
     */

    public String modelName;
    public String modelPlanName;
    public boolean overTimeFlag;
    public String validationGuideHtml;                                //跟进计划指导,（HTML）
    public String orderContent;                                       //工单内容
    public String orderNo;                                            //工单编号
    /**
     * The activity compares this against the SCQuestionStateEnum codes to pick the state icon and
     * decide which extra cards to show.
     */
    public int orderProgressCode;                                     //工单进度编码
    public String orderProgressCodeName;                              //工单进度内容
    public String returnCount;                                        //退回次数
    public boolean seriousFlag;
    public int questionOrderId;                                       //问题工单Id
    /**
     * A long timestamp, which the activity formats with the "yyyy-MM-dd HH:mm" pattern through
     * DateUtils.getTime.
     */
    public long remadeLimitTime;                                      //整改时限
    /**
     * When this is null the activity hides the right-hand button; otherwise its code and name
     * drive that button.
     */
    public MainOperateBean mainOperate;
    public InspectUserBean inspectUser;
    /**
     * An object rather than a string; the text shown is its inner contractorName. The activity
     * reads that inner field without checking the outer object for null.
     */
    public ContractorNameBean contractorName;
    /**
     * When this is null the activity adds no rectifier row and gives the rectification card no
     * data.
     */
    public RemadeUserBean remadeUser;
    /**
     * Each entry becomes one row in the re-inspection card, and each reviewer's name also goes
     * into the work-order card.
     */
    public List<ReviewUserListBean> reviewUserList;
    /**
     * Each operateCode is turned into an SCQuestionOperateEnum by the presenter's transOperate,
     * which fills the "更多" action sheet.
     */
    public List<MoreOperatesBean> moreOperates;
    public List<String> attachs;

    public static class MainOperateBean {
        /**
         * operateCode : 0
         * operateName :
         */
          public int operateCode;
          public String operateName;
    }

    public static class InspectUserBean {
        /**
         * inspectTime :
         * inspectUserId : 0
         * inspectUserName :
         */
          public String inspectTime;
          public int inspectUserId;
          public String inspectUserName;
    }

    public static class ContractorNameBean {
        /**
         * contractorId :
         * contractorName :
         */
          public String contractorId;
          public String contractorName;
    }

    public static class RemadeUserBean {
        /**
         * remadeAttachs : []
         * remadeRemark :
         * remadeTime : 0
         * remadeUserName :
         */

        public long remadeTime;
        public String remadeUserName;
        public String remadeRemark;
        public List<String> remadeAttachs;
    }

    public static class MoreOperatesBean {
        /**
         * operateCode : 0
         * operateName :
         */

        public int operateCode;
        public String operateName;
    }

    public static class ReviewUserListBean {
        /**
         * reviewAttachs : []
         * reviewRemark :
         * reviewTime : 0
         * reviewTypeCode : 0
         * reviewTypeCodeName :
         * reviewUserName :
         */

        public long reviewTime;
        /**
         * In the activity, 1037541 gives a green result colour, 1037542 gives red, and any other
         * code passes 0.
         */
        public int reviewTypeCode;
        public String reviewTypeCodeName;
        public String reviewUserName;
        public String reviewRemark;
        public List<String> reviewAttachs;
    }
}
