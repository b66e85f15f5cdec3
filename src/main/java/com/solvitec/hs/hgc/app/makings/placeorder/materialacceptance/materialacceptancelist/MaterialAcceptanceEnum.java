/*
 * Status filters for material acceptance: the code is sent as checkStatusCode and compared with
 * each record's code, and the name is the tab title. Declaration order fixes tab order.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist;

/**
 * 材料验收状态
 */
public enum  MaterialAcceptanceEnum {
    ALL("0", "全部"),
    DYS("1061504", "待验收"),
    DFQ("1061501", "待发起"),
    SPZ("1061502", "审批中"),
    YSP("1061503", "已审批");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    MaterialAcceptanceEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
