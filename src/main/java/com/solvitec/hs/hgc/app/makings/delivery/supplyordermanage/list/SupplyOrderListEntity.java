/*
 * Response for one page of the supplier supply-order list, carrying per-status totals alongside
 * the rows.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类说明：供应商-供货单列表-返回数据（各状态数量 + 一页供货单）
 */
public class SupplyOrderListEntity {

    /**
     * May be null; SupplyOrderListActivity then leaves the tab labels unchanged.
     */
    public StateCountBean stateCount;
    public List<ListBean> list;

    /**
     * 各状态数量，字段后缀为 SupplyOrderListEnum 的状态码
     */
    public static class StateCountBean {

        /**
         * Counts arrive as strings; a missing one stays null and is shown as 0.
         */
        public String state0;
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
        public String tradingDate;       // 交货日期
        public String tradingLocation;   // 交货地点
        /**
         * Formatted to two decimals by SupplyOrderListAdapter.
         */
        public BigDecimal supplyMoney;   // 供货金额
    }
}
