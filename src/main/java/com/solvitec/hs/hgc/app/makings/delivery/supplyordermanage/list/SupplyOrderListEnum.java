/*
 * Maps each supply-order status a supplier sees to its server code and tab label.
 * SupplyOrderListActivity builds its tabs and count labels by index from values(), so reordering
 * constants moves both.
 */
package com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list;

import java.io.Serializable;

/**
 * 类说明：供应商供货单状态枚举，声明顺序即标签顺序；状态码与 SupplyListEnum 相同（已下单即供应商未接单）
 */
public enum SupplyOrderListEnum implements Serializable {
    ALL("0", "全部"),
    WJD("1060505", "未接单"),
    YJD("1060506", "已接单"),
    YFH("1060507", "已发货"),
    YWC("1060508", "已完成");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    SupplyOrderListEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
