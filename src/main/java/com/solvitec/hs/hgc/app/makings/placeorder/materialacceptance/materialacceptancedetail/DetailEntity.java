/*
 * Maps the acceptance detail response: the base record, the excess totals, two approval histories
 * and the material lines. Quantities and money are BigDecimal, so the activity can round them with
 * setScale. The apply and check histories use separate nested ProcessInfoBean classes, and only
 * the apply one carries a remark and attachment groups.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;

import java.math.BigDecimal;
import java.util.List;

public class DetailEntity {

    public BaseInfoBean baseInfo;
    public ExcessInfoBean excessInfo;
    public ApplyInfoBean applyInfo;
    public CheckInfoBean checkInfo;
    /**
     * Each element becomes one row of DetailAdapter.
     */
    public List<CheckDataListBean> materialList;

    public static class BaseInfoBean {
        /**
         * Read, like isFirstIn, as a flag: 0 displays as no and any other value as yes.
         */
        public int isLastIn;
        public String supplyBatch;
        public String realArriveTime;
        /**
         * Status code that decides which fields and buttons the activity and the adapter show.
         */
        public String checkStatusCode;
        public int isFirstIn;
        public BigDecimal checkNum;
        public String checkNo;
    }

    public static class CheckDataListBean {
        public BigDecimal sendAmount;
        public String brandName;
        public String materialModel;
        public String materialSpecification;
        public String classifyName;
        public String materialName;
        public BigDecimal materialUnitPrice;
        public BigDecimal supplyAmount;
        public String materialNo;
        public String unitName;
        public BigDecimal controlAmount;
        public BigDecimal cutPrice;
        public BigDecimal overAmount;
        public BigDecimal checkAmount;
        public BigDecimal addOverAmount;
        public BigDecimal addUpCheckAmount;
    }

    /**
     * The activity shows these quantities to three decimals and the two money fields to two.
     */
    public static class ExcessInfoBean {
        public BigDecimal checkAmount;
        public BigDecimal controlAmount;
        public BigDecimal totalCutMoney;
        public BigDecimal cutMoney;
        public BigDecimal totalCheckAmount;
        public BigDecimal totalOverAmount;
        public BigDecimal overAmount;
    }

    public static class ApplyInfoBean {
        public List<ProcessInfoBean> processInfo;

        public static class ProcessInfoBean {
            public String processName;
            public String applyTime;
            public String applyUserName;
            public String processApprovalStatusName;
            public String processRemark;
            public List<FileGroupBean> attachGroupList;
        }
    }

    public static class CheckInfoBean {
        public List<ProcessInfoBean> processInfo;

        public static class ProcessInfoBean {
            public String processName;
            public String applyTime;
            public String applyUserName;
            public String processApprovalStatusName;
        }
    }
}
