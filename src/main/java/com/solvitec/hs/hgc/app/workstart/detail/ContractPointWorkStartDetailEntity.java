/*
 * Holds the parsed detail of a node's work-start application. It carries node and contract info,
 * the shared application block, review records, attachment strings and an operation code for the
 * page.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import java.util.List;

public class ContractPointWorkStartDetailEntity {
    public ContractInfoBean contractInfo;
    public WorkStartApplyInfo applyInfo;
    public List<CheckinfoBean> checkInfo;

    public List<String> attachList;

    public int pageOperateCode;

    public static class ContractInfoBean {
        public String principalUserDesc;
        public String principalUserName;
        public int applyStatus;
        public String contractName;
        /**
         * This field is a String here, while the contract-level detail entity declares the same
         * field as int.
         */
        public String ctNodeStartApplyId;
        public String applyStatusName;
        public String contractNodeContent;
        /**
         * The planned begin and end times are kept as long values.
         */
        public long contractNodePlanBegin;
        public long contractNodePlanEnd;
        public String contractCode;
    }

    public static class CheckinfoBean {
        public String reviewExplain;
        public int reviewStatus;
        public String reviewUserDesc;
        public String reviewUserName;
        public String reviewStatusName;
        public long reviewTime;
    }


}
