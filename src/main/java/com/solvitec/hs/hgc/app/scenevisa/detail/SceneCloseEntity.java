/*
 * Plain data holder for a scene-close record: contract summary, application info, audit steps,
 * attachments and a page operation code. Every field is public and mutable, with no validation or
 * defaults beyond Java's own.
 */
package com.solvitec.hs.hgc.app.scenevisa.detail;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;

import java.util.List;

public class SceneCloseEntity
{
    public ContractInfoBean contractInfo;
    public ApplyInfoBean applyInfo;
    public List<DetailAuditItemBean> checkInfo;
    public List<FileBean> attachList;
    public List<FileGroupBean> attachGroupList;
    public int pageOperateCode;

    public static class ContractInfoBean {
        public String contractName;
        public String contractCode;
        public String projectName;
        public String visaCode;
        public String completeName;
        public String completeCode;
        public String taxRate;
        public long completeAt;
        public long completePt;
        /**
         * Money amounts such as sumApplyMoney and applyMoney are kept as strings, so they must be
         * parsed before any arithmetic or comparison.
         */
        public String sumApplyMoney;
        public long checkSuccessTime;

        /**
         * visaAccountStatus holds the numeric code, and visaAccountStatusName carries its display
         * text separately.
         */
        public int visaAccountStatus;
        public String visaAccountStatusName;//状态
        public int backCount;//退回次数
        public int ctVaAccountId;
    }

    public static class ApplyInfoBean {
        public String applyExplain;
        public ApplyUserBean applyUserInfo;
        public List<CheckUserBean> checkList;
        public List<ReportUserBean> reportList;
        public String applyMoney;
        public long applyTime;
    }
}
