/*
 * One page of score records with paging data and per-status counts; BreakContractActivity hands
 * list to its RefreshListView, where each ListBean becomes one row drawn by BreakContractAdapter.
 */
package com.solvitec.hs.hgc.app.breakcontract.entity;

import java.util.List;

public class BCListEntity {

    /**
     * list : []
     * page : {"pageSize":10,"total":0,"pageNum":1}
     * stateCount : {"all":"0","reviewBack":"0","reviewed":"0","reviewing":"0"}
     */

    public PageBean page;
    public StateCountBean stateCount;
    public List<ListBean> list;

    public static class PageBean {
        /**
         * pageSize : 10
         * total : 0
         * pageNum : 1
         */

        public int pageSize;
        public int total;
        public int pageNum;
    }

    public static class StateCountBean {
        /**
         * all : 0
         * reviewBack : 0
         * reviewed : 0
         * reviewing : 0
         */

        public String all;
        public String reviewBack;
        public String reviewed;
        public String reviewing;
        /**
         * An extra status count beyond the four in the sample response; stays null when absent.
         */
        public String cancel;
    }

    public static class ListBean {
        /**
         * deducteNo :
         * qaAssessmentScoreId : 48
         * scoreStatusCode : YZF
         * scoreStatusName : 已作废
         * scoreTime : 1556868813000
         * deducteRuleName :
         * scoreNo : GDZY-JL-20180000000239
         * scoreUser : 项目负责人
         * busContractorName : 架子C班组
         * scoreType : 0
         * assessmentScore : 0
         * scoreRuleTypeValue : 项目经理未按时到岗
         * scoreUserDesc : 项目负责人
         */

        public String deducteNo;
        public String qaAssessmentScoreId;
        /**
         * The adapter compares this with BreakContractEnum codes to pick the badge colour, while
         * scoreStatusName is the text shown in the badge.
         */
        public String scoreStatusCode;
        public String scoreStatusName;
        /**
         * Passed to DateUtils.getDetailTime by the adapter to show when the score was made.
         */
        public long scoreTime;
        public String deducteRuleName;
        public String scoreNo;
        public String scoreUser;
        public String busContractorName;
        public String scoreType;
        /**
         * Kept as a string and joined into the row text, e.g. "5" shows as 本次计分：5分.
         */
        public String assessmentScore;
        public String scoreRuleTypeValue;
        public String scoreUserDesc;

    }
}
