/*
 * Data holder for the detail response that the presenter delivers and the activity renders. Each
 * screen section has its own nested bean: the contract header, the application, the audit records,
 * plus attachment lists. Every field is public and is read directly by the activity.
 */
package com.solvitec.hs.hgc.app.accounts.detail;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;

import java.util.List;

/**
 * 结算对数数据详情
 */
public class AccountsDetailEntity {

    /**
     * One entry per audit step; the activity copies the entries in list order into the audit card.
     */
    public List<CheckInfoBean> checkInfo;

    /**
     * Decides the action button: the activity compares it against its apply, re-apply and audit
     * codes.
     */
    public int pageOperateCode;

    public ContractInfoBean contractInfo;

    public ApplyInfoBean applyInfo;

    public List<AttachListBean> attachList;

    /**
     * Grouped attachments, shown as extra rows of the application card only when applyInfo is
     * present.
     */
    public List<FileGroupBean> attachGroupList;

    public static class CheckInfoBean {
        public String reviewUserName; //审核人名称
        public String reviewUserDesc; //审核人岗位描述
        public String reviewStatusName; //审核类型
        public String reviewExplain; //审核说明
        public int reviewStatus; //审核类型
        public long reviewAppTime; //审核时间
    }

    public static class ContractInfoBean {
        public int ctAcLogarithmId;
        public String contractName;//合同名称
        public String contractCode;//合同编码
        public String busContractorName;//乙方单位名称
        public String projectName;//工程名称
        public String statusName; //状态名称
        /**
         * Compared against AccountsStateEnum codes to choose the card's state badge; statusName is
         * not used by the activity.
         */
        public int status;//状态
        public int backCount;
    }

    public static class ApplyInfoBean {
        public ApplyUserBean applyUserInfo;
        public long applyTime;
        public List<CheckUserBean> checkList;
        public List<ReportUserBean> reportList;
        /**
         * Amounts are strings and are shown exactly as received, with no parsing or formatting.
         */
        public String contractMoney;
        public String extraCtMoney;
        public String dcMoney;
        public String vaMoney;
        public String diffMoney;
        public String breachMoney;
        public String maintainMoney;
        public String sumMoney;
        public String applyExplain;
    }

    public static class AttachListBean {
        public String uploadTime; //上传时间
        public String fileHttpPath; //文件全路径
        public int fileSize; //文件大小
        public String fileName; //文件名
        public String uploadUserDesc; //上传用户岗位描述
        public String fileExtension; //文件扩展名
        public String uploadUserName; //上传用户名称
    }
}
