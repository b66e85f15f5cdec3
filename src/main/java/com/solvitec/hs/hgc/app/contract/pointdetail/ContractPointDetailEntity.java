/*
 * Holds the server's reply for one contract node detail: node info and a page operate code, the
 * two kinds of preconditions, the completion report with its review log, the overdue exemption
 * request with its review log, and the ERP review result. Any type placed in a field, including
 * ContractNodeInfo, FileBean and FileGroupBean, must also be Serializable, or writing the entity
 * into an Intent fails with NotSerializableException.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail;

import com.solvitec.hs.hgc.app.contract.common.ContractNodeInfo;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同节点详情。nested beans are Serializable because they are passed on in Intents
 * (check list, report, exemption audit).
 */
public class ContractPointDetailEntity implements Serializable {

    public ContractNodeInfo nodeInfo;
    public int pageOperateCode;                         // 页面操作码
    public List<ProcessPreListBean> processPreList;     // 工序类前置条件
    public List<AttachPreListBean> attachPreList;       // 资料类前置条件
    public ReportInfoBean reportInfo;                   // 汇报信息
    public List<ReportReviewListBean> reportReviewList; // 汇报审核记录
    public ReliefInfoBean reliefInfo;                   // 逾期免责申请
    public List<ReviewListBean> reviewList;             // 逾期免责审核记录
    public ErpReviewInfoBean erpReviewInfo;             // 甲方(ERP)审核信息

    public static class ProcessPreListBean implements Serializable {
        public String ndPreName;
        public int completedNum;
        public int totNum;
        /**
         * Nested lists start empty, while the top-level lists and beans have no initial value and
         * stay null unless the reply sets them.
         */
        public List<ProcessListBean> processList = new ArrayList<>();

        public static class ProcessListBean implements Serializable {
            public String itemFullName;
            public List<ProcessPositionBean> processPosition = new ArrayList<>();

            public static class ProcessPositionBean implements Serializable {
                /**
                 * Held as a String, unlike the int status fields elsewhere in this entity.
                 */
                public String checkStatus;      // EngCheckEnum code
                public String checkFlag;        // "1": 可进入验收单
                public String ckEnginCheckId;
                public String partName;
            }
        }
    }

    public static class AttachPreListBean implements Serializable {
        public String ndPreId;
        public String ndPreName;
    }

    public static class ReportInfoBean implements Serializable {
        public long reportTime;
        public long nodeActualEt;
        public String reportExplain;
        public List<NoCheckPreListBean> noCheckPreList;

        public static class NoCheckPreListBean implements Serializable {
            /**
             * ndPreId is an int here but a String in AttachPreListBean, so the two cannot be
             * compared directly.
             */
            public int ndPreId;
            public String ndPreName;
            public List<FileBean> attachList = new ArrayList<>();
        }
    }

    public static class ReportReviewListBean implements Serializable {
        public String reviewUserName;
        public String reviewUserDesc;
        /**
         * The report log names its status text reviewStatusDesc, while ReviewListBean uses
         * reviewStatusName.
         */
        public int reviewStatus;
        public String reviewStatusDesc;
        public String reviewExplain;
        public long reviewTime;
    }

    public static class ReliefInfoBean implements Serializable {
        public long applyReliefTime;
        public int applyReliefFlag;     // 1: 申请免责
        public int applyReliefDay;
        public String applyReason;
        public String overdueExplain;
        public List<FileGroupBean> comAttactList = new ArrayList<>();
    }

    public static class ReviewListBean implements Serializable {
        public String reviewUserName;
        public String reviewUserDesc;
        public int reviewStatus;
        public String reviewStatusName;
        public String reviewExplain;
        public long reviewTime;
    }

    public static class ErpReviewInfoBean implements Serializable {
        public String erpReviewUserName;
        public String erpReviewUserDesc;
        /**
         * Day counts arrive as Strings here, while ReliefInfoBean.applyReliefDay is an int.
         */
        public String reliefDay;        // 甲方免责天数
        public String finalDay;         // 最终免责天数
        public String reviewExplain;
        public long reviewTime;
    }
}
