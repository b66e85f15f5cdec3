/*
 * Plain data holder for a design change close detail. It groups the application info, attachments
 * both grouped and as a flat list, the audit items and the related contract info. The fields are
 * public and carry no logic.
 */
package com.solvitec.hs.hgc.app.designchange.detail;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;

import java.util.List;

public class DesignChangeCloseEntity {

    public ApplyInfoBean applyInfo;
    public List<FileGroupBean> attachGroupList;
    public List<FileBean> attachList;
    public List<DetailAuditItemBean> checkInfo;
    public ContractInfoBean contractInfo;
    /**
     * Exposed as a bare integer; this class defines no meaning for its values.
     */
    public int pageOperateCode;



    public static class ApplyInfoBean {

        public String applyExplain;
        /**
         * Every time field in this entity is a long, while money amounts and the tax rate are kept
         * as strings.
         */
        public long applyTime;
        public ApplyUserBean applyUserInfo;
        public String budgetMoney;
        public String fnoRemadeMoney;
        public String remadeMoney;
        public String taxRate;
        public List<CheckUserBean> checkList;
        public List<ReportUserBean> reportList;

    }

    public static class ContractInfoBean {

        public long bgBudgetReportTime;
        public int changeBudgetStatus;
        public String contractBUnit;
        public String contractCode;
        public String contractName;
        /**
         * Typed as an int here, whereas the audit request carries ctDcBudgetId as a String.
         */
        public int ctDcBudgetId;
        public String dcBudgetCode;
        public String dcBudgetName;
        public String dcCompleteCode;
        public long dcCompleteSyncTime;
        public String dcSumApplyMoney;
        public String projectName;

    }
}
