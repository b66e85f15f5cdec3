/*
 * Deduction standard types keyed by int codes, each paired with a display name.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

public enum TIEductionStandardTypeEnum {
    GDFZ(1130575, "固定分值"),
    SRFZ(1130576, "输入分值"),
    QBFZ(1130577, "检查项全部分值");

    private int code;
    private String name;

    TIEductionStandardTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Checks the three codes in order and returns an empty string for anything else; for example,
     * 1130576 gives SRFZ's name.
     */
    public static String getName(int code) {
        return code == GDFZ.code ? GDFZ.name
                : code == SRFZ.code ? SRFZ.name
                : code == QBFZ.code ? QBFZ.name
                : "";
    }
}
