/*
 * Maps each supply-order status to a numeric code string and a display label; ALL pairs the code
 * "0" with the label for every status.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist;

import java.io.Serializable;

/**
 * 类说明：供货单状态枚举
 */
public enum SupplyListEnum implements Serializable {
    // 供货单状态码
    ALL("0", "全部"),
    /**
     * The codes share the prefix 10605 and skip 1060504, so the codes do not form one continuous
     * range.
     */
    DFQ("1060501", "待发起"),
    SPZ("1060502", "审批中"),
    YSP("1060503", "已审批"),
    YXD("1060505", "已下单"),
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

    SupplyListEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
