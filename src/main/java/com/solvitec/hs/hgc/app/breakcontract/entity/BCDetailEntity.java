/*
 * Detail of one score record, parsed into three nested groups plus an int page operation code:
 * base facts about the record, the application that created it, and a list of review steps. All
 * fields are public and have no defaults beyond Java's, so any group or list the response omits
 * stays null.
 */
package com.solvitec.hs.hgc.app.breakcontract.entity;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

public class BCDetailEntity {

    /**
     * basetInfo : {"deducteNo":"","scoreStatusCode":"","scoreStatusName":"","qaDeducteId":"","deducteRuleName":"",
     * "scoreNo":"","scoreType":"","scoreRuleTypeValue":"","busContractorName":"","assessmentScore":100}
     * applyInfo : {"scoreTime":0,"scoreRemark":"","attachList":[],"scoreUserDesc":"","scoreUserName":""}
     * pageOperateCode : 0
     * checkInfo : [{"reviewStatus":0,"reviewUserDesc":"","reviewExplain":"","reviewTime":0,"reviewStatusName":"",
     * "attachList":[],"reviewUserName":""}]
     */

    public BasetInfoBean basetInfo;
    public ApplyInfoBean applyInfo;
    /**
     * Held as a plain int; nothing here checks or limits its values.
     */
    public int pageOperateCode;
    /**
     * One CheckInfoBean per review step, so a record with several reviews yields several entries;
     * may be null or empty.
     */
    public List<CheckInfoBean> checkInfo;

    public static class BasetInfoBean {
        /**
         * deducteNo :
         * scoreStatusCode :
         * scoreStatusName :
         * qaDeducteId :
         * deducteRuleName :
         * scoreNo :
         * scoreType :
         * scoreRuleTypeValue :
         * busContractorName :
         * assessmentScore : 100
         */

        public String deducteNo;
        public String scoreStatusCode;
        public String scoreStatusName;
        public String qaDeducteId;
        public String deducteRuleName;
        public String scoreNo;
        public String scoreType;
        public String scoreRuleTypeValue;
        public String busContractorName;
        /**
         * Unlike the other base fields, which are strings, the score is an int and reads as 0 when
         * absent.
         */
        public int assessmentScore;
    }

    public static class ApplyInfoBean {
        /**
         * scoreTime : 0
         * scoreRemark :
         * attachList : []
         * scoreUserDesc :
         * scoreUserName :
         */

        public long scoreTime;
        public String scoreRemark;
        public String scoreUserDesc;
        public String scoreUserName;
        /**
         * Attachments of the application as FileBean items; review attachments below use the same
         * type.
         */
        public List<FileBean> attachList;
    }

    public static class CheckInfoBean {
        /**
         * reviewStatus : 0
         * reviewUserDesc :
         * reviewExplain :
         * reviewTime : 0
         * reviewStatusName :
         * attachList : []
         * reviewUserName :
         */

        public int reviewStatus;
        public String reviewUserDesc;
        public String reviewExplain;
        public long reviewTime;
        public String reviewStatusName;
        public String reviewUserName;
        public List<FileBean> attachList;
    }
}
