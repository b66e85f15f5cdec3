/*
 * Models one page of the ticket list response: page data, totals per state, and the rows the
 * adapter binds. The list activity passes only list on to the view. page and stateCount are
 * carried along but are not read by the code here.
 */
package com.solvitec.hs.hgc.app.violationticket.entity;

import java.util.List;

public class ViolationTicketListEntity {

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

        /**
         * The adapter shows the deduction icon when this is 1 and the reward icon for any other
         * value.
         */
        public int rewardPunishTypeCode;
        /**
         * departmentTypeCode and deducteStatusCode are compared as strings against
         * ViolationTicketEnum codes. They pick the department badge and the status badge color.
         */
        public String departmentTypeCode;
        /**
         * qaDeducteId is the key passed to the detail screen when a row is tapped.
         */
        public String qaDeducteId;
        public String deducteStatusCode;
        public String deducteMoney;
        public String deducteStatusName;
        public String deducteRuleName;
        public String contractName;
        public String busContractorName;
        public String createUserName;
        /**
         * The adapter formats createTime with DateUtils.getDetailTime.
         */
        public long createTime;
        public String createUserDesc;
    }
}
