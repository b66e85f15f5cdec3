/*
 * Holds the response for one production value declaration detail: task and page operation code,
 * flags about the contract's cost system, the approval history, the application, the contract
 * header and the list of contract nodes. Nested static classes mirror the nested response objects,
 * and all fields are public so callers read them directly. Attachments appear at three levels,
 * each as a FileBean list: on approval steps, on nodes, and inside node attachment groups.
 */
package com.solvitec.hs.hgc.app.value.detail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.util.List;

public class ValueDetailEntity {

    public String taskId;// string
    public int pageOperateCode;// number

    public int costSystemFlag;//当前合同是单系统还是多系统 0：单系统，1：多系统
    public int dataFlag;//当前合同是否是以前的系统 0：单系统，1：多系统
    /**
     * One entry per approval step, each carrying its reviewer, result, time, explanation and its
     * own attachments.
     */
    public List<CheckInfoBean> checkInfo;//节点审批拆分
    public ApplyInfoBean applyInfo;// object
    public ContractInfoBean contractInfo;// object
    public List<ContractNodeInfoBean> contractNodeInfo;// array

    public static class CheckInfoBean {
        public String reviewNodeName;//审批节点
        public String reviewUserName;//审批人
        public String reviewUserDesc;//审批岗位
        public String reviewStatusName;// string
        public int reviewStatus;
        /**
         * Times here and in applyTime are kept as long numbers rather than formatted text, so any
         * display must format them.
         */
        public long reviewTime;// number
        public String reviewExplain;// string
        public List<FileBean> attachList;
    }


    public static class ApplyInfoBean {
        public String ctBUnit;// string
        public String declateBatchCode;// string
        public String declateCode;// string
        public String applyExplain;// string
        public long applyTime;// number
        public ApplyUserInfoBean applyUserInfo;// object
        /**
         * The declared amount is a string, like newMoney on nodes, so no numeric parsing or
         * rounding happens in this class.
         */
        public String batchNewMoney;//申报金额

        public static class ApplyUserInfoBean {
            public String userId;// string
            public String userName;// string
            public String userDesc;// string
        }
    }

    public static class ContractInfoBean {
        public String contractName;// string
        public int valueDeclareStatus;// number
        public String contractCode;// string
        public String valueDeclareStatusName;// string
    }

    //节点层次：一个节点
    public static class ContractNodeInfoBean {
        /**
         * ValueDetailNodeAdapter shows a blue tag for 0, a red tag for 1 and hides the tag for any
         * other value.
         */
        public int contractNodeTypeCode;// number
        public String contractNodeContent;// string
        public String ctBUnit;// string
        public String contractNodeName;// string
        public String contractNodeTypeName;// string
        public long syncTime;// number
        /**
         * Shown by ValueDetailNodeAdapter after a currency sign, exactly as received.
         */
        public String newMoney;// string
        public int ctVuDeclareId;// number
        public List<FileBean> attachList;// attachList
        public List<AttachGroupListBean> attachGroupList;// attachGroupList

        public static class AttachGroupListBean {
            public int attachGroupId;// number
            public String attactGroupType;// string
            public String attachGroupName;// string
            public boolean attachGroupRequire;// boolean
            public String attachGroupRemark;// string
            public List<FileBean> attachList;// attachList
        }
    }
}
