/*
 * Deduction standard types as int code and label pairs: fixed score, entered score, or the check
 * item's full score.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

/**
 * 集团巡检 扣分教育标准类型枚举
 */
public enum GIEductionStandardTypeEnum {
    GDFZ(1246575, "固定分值"),
    SRFZ(1246576, "输入分值"),
    QBFZ(1246577, "检查项全部分值");

    private int code;
    private String name;

    GIEductionStandardTypeEnum(int code, String name) {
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
     * Returns the label of the matching code, for example 1246576 gives 输入分值. Any other int
     * returns "".
     */
    public static String getName(int code) {
        if (code == GDFZ.code) return GDFZ.name;
        else if (code == SRFZ.code) return SRFZ.name;
        else if (code == QBFZ.code) return QBFZ.name;
        else return "";
    }
}
