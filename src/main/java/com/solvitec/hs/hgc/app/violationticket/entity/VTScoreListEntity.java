/*
 * Models one page of assessment score rows. page holds size, number and total, stateCount holds
 * the totals per review state, and list holds the rows themselves.
 */
package com.solvitec.hs.hgc.app.violationticket.entity;

import java.util.List;

public class VTScoreListEntity {

    public PageBean page;
    public StateCountBean stateCount;
    public List<ListBean> list;

    public static class PageBean {

        public int pageSize;
        public int pageNum;
        public int total;
    }

    public static class StateCountBean {

        public int all;
        public int reviewing;
        public int reviewed;
        public int reviewBack;
        public int cancel;
    }

    public static class ListBean {

        public String scoreNo;
        public String createUserName;
        /**
         * createTime is a numeric long, the same form the ticket list adapter formats with
         * DateUtils.getDetailTime.
         */
        public long createTime;
        public String qaAssessmentScoreId;
        public String createUserDesc;
        public String qaAssessmentRuleName;
        public String scoreType;
        public String assessmentScore;
        /**
         * scoreTypeCode is an int here but a string in
         * ViolationTicketDetailEntity.QaAssessmentScoreInfosBean, so values moved between the two
         * need converting.
         */
        public int scoreTypeCode;
    }
}
