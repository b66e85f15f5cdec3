/*
 * Response for one page of supply notices, with per-status totals.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类说明：供货单列表-返回数据（各状态数量 + 一页供货单）
 */
public class SupplyListEntity {

    /**
     * Optional; when it is null, the tab labels keep their previous text.
     */
    public StateCountBean stateCount;
    public List<ListBean> list;

    /**
     * 各状态数量，字段后缀为 SupplyListEnum 的状态码
     */
    public static class StateCountBean {

        /**
         * Counts arrive as strings. SupplyListActivity reads them in this field order and shows
         * null ones as 0.
         */
        public String state0;
        public String state1060501;
        public String state1060502;
        public String state1060503;
        public String state1060505;
        public String state1060506;
        public String state1060507;
        public String state1060508;
    }

    public static class ListBean {

        public String mtSupplyOrderId;   // 供货单id
        public String supplyNo;          // 供货单编号
        public String supplyStatusCode;  // 供货状态代码
        public String supplyStatusName;  // 供货状态名称
        public String busProjectName;
        public String planName;          // 材料计划名称
        public String tradingDate;       // 交货日期
        /**
         * SupplyListAdapter shows the complete button only for YFH rows where this equals "1".
         */
        public String isAllChecked;      // 是否全部验收 "1" 是
        /**
         * Passed as text to the approval screen.
         */
        public BigDecimal supplyAmount;  // 下单数量
        public BigDecimal supplyMoney;   // 供货金额
    }
}
