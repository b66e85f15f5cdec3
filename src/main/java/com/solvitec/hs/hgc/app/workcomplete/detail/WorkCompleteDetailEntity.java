/*
 * Holds the completion-detail response: contract information, the application with its applicant,
 * checker, reporter and image lists, the review records and the attachment groups. The detail
 * presenter takes an instance from the network layer and hands it to the view as it is. Nothing
 * here checks or fills in defaults, so any nested bean or list may be null.
 */
package com.solvitec.hs.hgc.app.workcomplete.detail;


import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;

import java.util.List;

public class WorkCompleteDetailEntity {

    public int pageOperateCode;

    public ContractInfoBean contractInfo;
    public ApplyInfoBean applyInfo;
    /**
     * One entry per review record, each with a numeric status and its display name.
     */
    public List<CheckinfoBean> checkInfo;
    public List<FileGroupBean> attachGroupList;

    public static class ContractInfoBean {
        public String busContractorName;
        public int completeStatus;
        public String contractActualTime;
        public String contractCode;
        public String contractName;
        public String contractPlanTime;
        public int ctCompleteId;
        public String porjectName;
        public String principalUserDesc;
        public String principalUserName;
    }

    public static class ApplyInfoBean {
        public String applyCheckTime;
        public String applyExplain;
        /**
         * Times come in two forms here: applyTime is numeric, while applyCheckTime is already a
         * string.
         */
        public long applyTime;
        public ApplyUserInfoBean applyUserInfo;
        public List<CheckUserBean> checkList;
        public List<String> imgs;
        public List<ReportUserBean> reportList;

        public static class ApplyUserInfoBean {
            public String userDesc;
            public String userName;
        }
    }

    public static class CheckinfoBean {
        public String reviewExplain;
        public int reviewStatus;
        public String reviewStatusName;
        public long reviewTime;
        public String reviewUserDesc;
        public String reviewUserName;
    }
}
