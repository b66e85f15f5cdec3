/*
 * Plan detail returned by the supply-plan request. The activity shows its header and card fields,
 * then forwards the whole object, including materialList, to material selection.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder;

import java.io.Serializable;
import java.util.List;

public class PlanDetailEntity implements Serializable{

    public String budgetName;
    public String clinkMan;
    public String clinkPhone;
    public String contractorName;

    public String scontractorName;
    public String scontractName;
    public String scontractNo;

    public String mcontractName;
    public String linkMan;
    public String linkPhone;
    public String busProjectId;
    public String busProjectName;
    /**
     * Held as an int here, while the activity keeps the plan id as a String taken from the intent
     * or PlanEntity.
     */
    public int mtPlanId;
    public String budgetNo;
    public String planNo;
    public String planBatch;

    public String supplyNo;
    public String tradingDate;
    public String tradingLocation;

    public List<MaterialListBean> materialList;

    /**
     * One material row of the plan; it must be Serializable too, or serializing the parent's
     * materialList would fail.
     */
    public static class MaterialListBean implements Serializable{

        public int baseMaterialId;
        public String brandName;
        public String classifyName;
        public String isSupportChangePrice;
        public String materialModel;
        public String materialName;
        public String materialNo;
        public String materialSpecification;
        public String materialUnitName;
        /**
         * The unit price is kept as a String, not a numeric type.
         */
        public String materialUnitPrice;

        /**
         * These three counts are ints, so fractional quantities cannot be represented.
         */
        public int budgetAmount;//预算单数量
        public int planAmount;//计划单数量
        public int alreadyOrderAmount;//已下订单数量
    }

}
