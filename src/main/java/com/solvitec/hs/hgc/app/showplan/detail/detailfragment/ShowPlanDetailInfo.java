/*
 * Holds a plan detail response: basic task data with its check points, the application, the list
 * of reviews, the page operate code and a problem count. Every class in it implements
 * Serializable.
 */
package com.solvitec.hs.hgc.app.showplan.detail.detailfragment;

import com.solvitec.hs.hgc.common.model.bean.ReviewUsersBean;

import java.io.Serializable;
import java.util.List;

public class ShowPlanDetailInfo implements Serializable {

    /**
     * modelId : 任务id
     * basicInfo : {}
     * applyInfo : {}
     * checkInfo : []
     * pageOperateCode : 当前页操作类型
     */

    public int modelId;
    public BasicInfoBean basicInfo;
    public ApplyInfoBean applyInfo;
    public List<CheckInfoBean> checkInfo;
    /**
     * Compared in the fragment with three fixed codes to pick the action button; any other value
     * hides it.
     */
    public int pageOperateCode;
    /**
     * Passed unchanged to the fragment's IPlanInfo listener.
     */
    public int modelQuestionCount;//安全质量问题个数

    public static class BasicInfoBean implements Serializable {
        /**
         * modelName : 验收任务名称
         * modelStatusCode : 验收任务状态
         * modelTypeName : 验收样板类型名称
         * reviewUsers : [{"reviewUserName":"","reviewUserDesc":""}]
         * busContractorName : 施工单位
         * modelPlanName : 验收计划名称
         * mainUser : 主负责人名称
         * mainUserDesc : 主负责人角色名
         * modelBackNum : 退回次数
         * modelStatusName : 验收任务状态名称
         */

        public String modelName;
        /**
         * Matched against ShowPlanEnum codes to choose the status label, its background and which
         * cards show.
         */
        public int modelStatusCode;
        public String modelTypeName;
        public List<ReviewUsersBean> reviewUsers;
        public String busContractorName;
        public String modelPlanName;
        public String mainUser;
        public String mainUserDesc;
        /**
         * Both plan times and the actual end time are longs handed to DateUtils for formatting and
         * for overdue days.
         */
        public long modelPlanStartTime;
        public long modelPlanEndTime;
        /**
         * Shown on the basic card only when above zero.
         */
        public int modelBackNum;
        public String modelStatusName;
        public long modelActualEndTime;
        /**
         * Feeds the check-point list and is passed to the apply screen.
         */
        public List<ModelChecksBean> modelChecks;
        public String itemGuideHTML;

        public static class ModelChecksBean implements Serializable {
            /**
             * modelCheckPosition : 验收位置
             * modelCheckStandard : 验收标准
             */

            public String modelCheckPosition;
            public String modelCheckStandard;
            /**
             * The id is a String here but an int in ModelChecksBeanX, so the two check types are
             * not interchangeable.
             */
            public String modelCheckId;
        }
    }

    public static class ApplyInfoBean implements Serializable {
        /**
         * applyUser : 申请人名称
         * applyUserDesc : 申请人角色名
         * applyExplain : 申请说明
         */

        public long applyTime;
        public String applyUser;
        public String applyUserDesc;
        public String applyExplain;

        public static class ModelChecksBeanX implements Serializable {
            /**
             * modelCheckPosition : 验收位置
             * modelCheckStandard : 验收标准
             */

            public int modelCheckId;
            public String modelCheckPosition;
            public String modelCheckStandard;
            /**
             * Each applied check row carries these attachments into its card item.
             */
            public List<String> attachList;
        }
        public List<ModelChecksBeanX> modelChecks;
    }

    public static class CheckInfoBean implements Serializable {
        /**
         * reviewUserName : 验收人名称
         * reviewUserDesc : 验收人角色名称
         * reviewStatus : 验收状态
         * reviewTime : 验收时间
         * reviewExplain : 验收说明
         */

        public String reviewUserName;
        public String reviewUserDesc;
        /**
         * Three fixed codes pick green, red or blue for the review row; anything else uses the
         * hint colour.
         */
        public int reviewStatus;
        public String reviewStatusName;
        public long reviewTime;
        public String reviewExplain;
        public List<String> attachList;
    }
}
