package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval;

import java.math.BigDecimal;
import java.util.List;

/**
 * 验收审批工单详情vo
 */

public class ApprovalEntity {

    /**
     * baseInfo	基础信息
     * materialList	验收数据明细列表
     * excessInfo	验收金额信息
     */

    public CheckDataBean baseInfo;
    /**
     * Work-order amount totals. They are BigDecimal so quantities and money keep exact decimal
     * values.
     */
    public ExcessInfoVoBean excessInfo;
    public List<CheckListBean> materialList;

    /**
     * isFirstIn	是否考核点到货
     * isLastIn	是否最后一个节点
     * busContractorUnitName	所属分包商
     * checkNo	验收点编号
     * contractorName	申报人
     * busProjectName	所属项目名称
     * realArriveTime	实际到货时间
     */

    public static class CheckDataBean {

        public int isFirstIn;                   //1:考核点到货，0：不是考核点
        public int isLastIn;                    //是否最后一个节点
        public String busContractorUnitName;    //所属分包商
        public String checkNo;                  //验收点编号
        public String contractorName;           //申报人
        public String busProjectName;           //所属项目名称
        public String realArriveTime;           //实际到货时间
    }

    /**
     * checkAmount	待审批处验收数量（台账同步合计）	number	M
     * controlAmount	控量（现更名为未处理超验量）（台账同步）	number	M
     * overAmount	超出控制量（用于实物台账超出的数量）	number	M
     * cutMoney	超验金额（实物台账使用）	number	M
     * totalCutMoney	累计超验金额（实物台账使用）	number	M
     * totalCheckAmount	已验收总数量（带同步台账的累计）	number	M
     * totalOverAmount	累计超验数量
     */

    public static class ExcessInfoVoBean {
        public BigDecimal checkAmount;
        public BigDecimal controlAmount;
        public BigDecimal overAmount;
        public BigDecimal cutMoney;
        public BigDecimal totalCutMoney;
        public BigDecimal totalCheckAmount;
        public BigDecimal totalOverAmount;
    }

    /**
     * mtCheckDetailId	明细id		M
     * baseMaterialId	基础物料id		M
     * materialNo	物料编码		M
     * materialName	物料名称		M
     * unitName	物料单位		M
     * cutPrice	超验单价	number	M
     * materialModel	物料型号		M
     * brandName	品牌名称	String	M
     * classifyName	物料子类名称		M
     * materialSpecification 物料规格	String	M
     * materialUnitPrice 物料单价	number	M
     * supplyAmount	发货数量	number	M
     * sendAmount	配送数量	number	M
     * checkAmount	验收数量	number	M
     * controlAmount	控量	number	M
     * overAmount	超出控制量	number	M
     * totalCheckAmount	已验收总数量	number	M
     * totalOverAmount	累计超验量	number	M
     */
    public static class CheckListBean {
        public String mtCheckDetailId;                  //明细id
        public String baseMaterialId;                   //基础物料id
        public String materialNo;                       //物料编码
        public String materialName;                     //物料名称
        public String unitName;                         //物料单位
        /**
         * Shown with 2 decimals as the starting over-check price in ApprovalAdapter2.
         */
        public BigDecimal cutPrice;                     //超验单价
        public String materialModel;                    //物料型号
        public String brandName;                        //品牌名称
        public String classifyName;                     //物料子类名称
        public String materialSpecification;            //物料规格
        /**
         * ApprovalAdapter1 prints this as it is. ApprovalAdapter2 rounds it to 2 decimals.
         */
        public BigDecimal materialUnitPrice;            //物料单价
        public BigDecimal supplyAmount;                 //发货数量
        /**
         * Upper limit for the entered accepted amount in both adapters. Larger input is replaced
         * by this value.
         */
        public BigDecimal sendAmount;                   //配送数量
        /**
         * Starting value of the accepted-amount field in ApprovalAdapter2, shown with 3 decimals.
         */
        public BigDecimal checkAmount;                  //验收数量
        /**
         * Together with totalCheckAmount and totalOverAmount, this is used to work out the
         * over-amount: input + totalCheckAmount - controlAmount - totalOverAmount.
         */
        public BigDecimal controlAmount;                //控量
        /**
         * When this is above zero on bind, the price field is enabled.
         */
        public BigDecimal overAmount;                   //超出控制量
        public BigDecimal totalCheckAmount;             //累计验收总数量
        public BigDecimal totalOverAmount;              //累计超验量
    }
}
