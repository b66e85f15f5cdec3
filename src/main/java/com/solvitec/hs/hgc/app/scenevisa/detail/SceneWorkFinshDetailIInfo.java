/*
 * Holds the reply for the completion-form detail page: the contract header, the application block,
 * attachments in two shapes, audit records and the action code. SceneVisaDetailActivity hides the
 * application card and the audit card when those parts are missing.
 */
package com.solvitec.hs.hgc.app.scenevisa.detail;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;

import java.util.List;

/**
 * @description  完工签证单、签证结算单详情
 */
public class SceneWorkFinshDetailIInfo {
    public ContractInfoBean contractInfo;
    public ApplyInfoBean applyInfo;
    /**
     * Read before attachList; the flat list is shown only when this is null or empty.
     */
    public List<FileGroupBean> attachGroupList;
    public List<FileBean> attachList;
    /**
     * Copied into the audit card; a null or empty list hides that card.
     */
    public List<DetailAuditItemBean> checkInfo;
    //页面操作
    public int pageOperateCode;

    /**
     * visaCompleteStatus is matched against SceneStatus codes to choose the header badge, and
     * ctVaCompleteId becomes the id handed to the audit screen.
     */
    public static class ContractInfoBean {
        //完工签证单id
        public int ctVaCompleteId;
        //完工签证单name
        public String completeName;
        //完工签证单code
        public String completeCode;
        //合同名称
        public String contractName;
        //合同编号
        public String contractCode;
        public String busContractorName;
        //工程内容
        public String completeContent;
        //签证单状态
        public int visaCompleteStatus;
        public String visaCompleteStatusName;
    }

    /**
     * applyTime and comfirmTime are longs that DateUtils formats for display; checkList is turned
     * into the reviewer names by CheckUserBean.getName.
     */
    public static class ApplyInfoBean {
        //申请人信息
        public ApplyUserBean applyUserInfo;
        //申请时间
        public long applyTime;
        //审核人
        public List<CheckUserBean> checkList;
        //上报人
        public List<ReportUserBean> reportList;
        //工程竣工时间
        public long comfirmTime;
        //签证申请内容
        public String applyExplain;
    }
}
