/*
 * Plain data holder for one supply order's detail, as delivered to
 * SupplyOrderDetailPresenter.requestData: a header, the delivery notes raised against the order,
 * the material lines with their quantities and price, and the supply application with its approval
 * steps and attachments. All members are public mutable fields with no behaviour, so whatever
 * fills them sets every value and readers must expect unset references to be null. Nested classes
 * group the parts, and attachments appear either as id/name groups holding FileBean lists or as
 * FileGroupBean entries, depending on which process type holds them.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail;

import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;

import java.math.BigDecimal;
import java.util.List;

public class SupplyOrderDetailEntity {

    /**
     * Order header; its status is carried as a code string, not as an enum value.
     */
    public InfoBean baseInfo;
    /**
     * One entry per delivery note raised for this order; its sendStatusCode is an int, unlike the
     * string status code in the header.
     */
    public List<SendInfoBean> sendList;
    /**
     * Material lines of the order; every quantity and the unit price are BigDecimal, so compare
     * them with compareTo, because equals also compares scale and treats 1.0 and 1.00 as
     * different.
     */
    public List<SupplyOrderBean> supplyMaterial;
    public ApplyInfoBean applyInfo;
    /**
     * isAllChecked is text rather than a boolean, and the delivery date is kept as an unparsed
     * string.
     */
    public static class InfoBean {
        /**
         * 供货申请编号
         */
        public String supplyNo;
        /**
         * 供应状态编码
         */
        public String supplyStatusCode;
        /**
         * 是否全选
         */
        public String isAllChecked;
        /**
         * 交货时间
         */
        public String tradingDate;
        /**
         * 交货地点
         */
        public String tradingLocation;
    }
    /**
     * sendAmount here is a boxed Double, so it can be null and must be checked before unboxing,
     * unlike the BigDecimal amounts of the material lines.
     */
    public static class SendInfoBean {

        /**
         * 送货单号
         */
        public String sendNo;
        /**
         * 送货单ID
         */
        public String mtSendOrderId;
        /**
         * 送货状态编码
         */
        public int sendStatusCode;
        /**
         * 送货状态名称
         */
        public String  sendStatusName;
        /**
         * 送货方式名称
         */
        public String  transportTypeName;
        /**
         * 送货时间
         */
        public String  sendDate;
        /**
         * 送货数量
         */
        public Double sendAmount;

    }
    public static class SupplyOrderBean {
        /**
         * 材料编码
         */
        public String materialNo;
        /**
         * 材料名称
         */
        public String materialName;
        /**
         * 材料规格
         */
        public String materialSpecification;
        /**
         * 型号
         */
        public String materialModel;
        /**
         * 材料品牌名称
         */
        public String  brandName;
        /**
         * 预算数量
         */
        public BigDecimal budgetAmount ;
        /**
         * 分类名称
         */
        public String classifyName;
        /**
         * 计量单位
         */
        public String  unitName;
        /**
         * 送货数量
         */
        public BigDecimal sendAmount ;
        /**
         * 供应数量
         */
        public BigDecimal supplyAmount;
        /**
         * 计划数量
         */
        public BigDecimal planAmount ;
        /**
         * 供货总量
         */
        public BigDecimal totalSupplyAmount;
        /**
         * 检验数量
         */
        public BigDecimal checkAmount;
        /**
         * 材料单价
         */
        public BigDecimal materialUnitPrice;


    }

    /**
     * Holds dates, material names as plain strings, and a list of process steps whose attachments
     * nest as named groups of files.
     */
    public static class UnNormalInfoBean {
        /**
         * 交货时间
         */
        public String tradingDate;
        /**
         * 预计送货时间
         */
        public String preditTradingTime;
        public List<String> materialList;
        public List<ProcessInfo> processInfo;
        /**
         * Unlike ProcessInfoBean it also records a review time, and its attachments use the nested
         * AttachGroupListBean type.
         */
        public static class ProcessInfo {
            /**
             * 流程名称
             */
            public String processName;
            /**
             * 流程审批状态名称
             */
            public String processApprovalStatusName;
            public String applyUserName;
            /**
             * 申请时间
             */
            public String applyTime;
            /**
             * 审核时间
             */
            public String reviewTime;
            /**
             * 流程备注
             */
            public String processRemark;
            public List<AttachGroupListBean> attachGroupList;
            public static class AttachGroupListBean {
                /**
                 * 附件组id
                 */
                public String attachGroupId;
                /**
                 * 附件组名称
                 */
                public String attachGroupName;
                public List<FileBean> attachList;

            }
        }
    }

    /**
     * Totals for the supply application, plus the approval steps it went through.
     */
    public static class ApplyInfoBean {
        /**
         * 供货单号
         */
        public String  supplyNo;
        /**
         * 供应数量
         */
        public BigDecimal supplyAmount;
        /**
         * 供应资金
         */
        public BigDecimal supplyMoney;
        public List<ProcessInfoBean> processInfo;

        /**
         * Attachment groups here are FileGroupBean instances rather than the nested
         * AttachGroupListBean type.
         */
        public static class ProcessInfoBean {
            /**
             * 流程名称
             */
            public String processName;
            /**
             * 流程审批状态名称
             */
            public String processApprovalStatusName;
            /**
             * 申请人
             */
            public String applyUserName;
            /**
             * 申请时间
             */
            public String applyTime;
            /**
             * 流程备注
             */
            public String processRemark;
            /**
             * 附件组(流程)
             */
            public List<FileGroupBean> attachGroupList;

        }
    }

}
