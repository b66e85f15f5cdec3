/*
 * Maps each break-contract status or entry kind to a numeric code string and a Chinese display
 * name; ALL carries code "0" and the others carry seven-digit codes.
 */
package com.solvitec.hs.hgc.app.breakcontract;

public enum BreakContractEnum {
    ALL("0", "全部"),
    SHZ("1126501", "审核中"),
    SHTG("1126502", "审核通过"),
    SHTH("1126503", "审核退回"),
    YZF("1126504", "已作废"),
    XZ("1126531", "新增"),
    LDKF("1126532", "连带扣罚"),
    ;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    BreakContractEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
