/*
 * Request body for submitting an acceptance approval: the acceptance id, the real arrival time,
 * the integers isLastIn and type, and one entry per material with its qualified amount and
 * deduction price.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AcceptanceApprovalParam {

    public int isLastIn;
    public String mtCheckId;
    public String realArriveTime;
    public int type;
    /**
     * Starts as an empty list so entries can be added directly; an approval with no materials
     * sends an empty list.
     */
    public List<materialInfoBean> materialInfo = new ArrayList<>();

    public static class CheckUsersBean {
        public int constructCheckUser;	//	项目部施工员
        public int projectManager;	//	项目经理
        public int projectProductManager;	//	区域生产经理
        public int supervisorCheckUser;	//	监理员
        public int supplierCheckUser;	//	供应商质检员
    }

    public static class materialInfoBean {
        public String baseMaterialId;	//	基础物资id
        public BigDecimal checkAmount;	//	本次合格量,保留两位小数
        public BigDecimal cutPrice;	//	本次扣款单价,保留两位小数
        public String mtCheckDetailId;	//	物资验收明细id
    }
}
