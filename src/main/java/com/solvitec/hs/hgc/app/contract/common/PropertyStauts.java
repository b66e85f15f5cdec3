/*
 * Six statuses pairing server codes 1016506 to 1016511 with display names. Declaration order
 * differs from code order, because 1016508 precedes 1016507, so ordinal() cannot stand in for a
 * code.
 */
package com.solvitec.hs.hgc.app.contract.common;

public enum PropertyStauts {

    DCNBWFQ(1016506, "地产内部未审核"),
    DCNBYDH(1016508, "地产内部已打回"),
    DCNBSHZ(1016507, "地产内部审核中"),
    YQTSDQR(1016509, "逾期天数待确认"),
    YTY(1016510, "已同意"),
    DCNBSHTG(1016511, "地产内部审核通过");

    private int code;
    private String name;

    PropertyStauts(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
