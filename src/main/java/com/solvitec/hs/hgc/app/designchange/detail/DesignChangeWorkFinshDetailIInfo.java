/*
 * Data holder for a design-change completion detail: contract summary, a page operate code, the
 * application with its check and report user lists, audit items, and attachments both as a flat
 * list and as groups. It has only public fields and no logic, so whatever fills it sets every
 * value and nothing here checks them.
 */
package com.solvitec.hs.hgc.app.designchange.detail;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;

import java.util.List;

public class DesignChangeWorkFinshDetailIInfo {

    public ContractInfoBean contractInfo;
    public int pageOperateCode;
    public ApplyInfoBean applyInfo;
    public List<DetailAuditItemBean> checkInfo;
    public List<FileBean> attachList;
    /**
     * Grouped attachments sit beside the flat attachList, and nothing in this class keeps the two
     * in step.
     */
    public List<FileGroupBean> attachGroupList;

    public static class ContractInfoBean {

        public String contractName;
        public String contractCode;
        public String dcCompleteCode;
        public String dcCompleteName;
        public String busContractorName;
        public int dcCompleteStatusCode;
        public String dcCompleteStatusName;
        public String dcCompleteItem;
        public String dcCompleteReason;
        public int remadeFlag;
    }

    public static class ApplyInfoBean {

        public ApplyUserBean applyUserInfo;
        public long applyTime;
        public int finishStatus;
        public String finishStatusName;
        public String applyReason;
        public long applyCheckTime;
        public String applyExplain;
        public String comfirmExplain;
        public List<CheckUserBean> checkList;
        public List<ReportUserBean> reportList;
    }
}
