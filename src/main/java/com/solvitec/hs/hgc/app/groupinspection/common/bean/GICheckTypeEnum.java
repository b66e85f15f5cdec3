/*
 * Template check types as int code and label pairs: deduction by registration count, by number of
 * findings, or by direct grading.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

/**
 * 集团巡检 模板检查类型枚举
 */
public enum GICheckTypeEnum {
    DJCS(1246531, "按登记次数扣分"),
    FXSL(1246532, "按发现数量扣分"),
    DJ(1246533, "直接定级扣分");

    private int code;
    private String name;

    GICheckTypeEnum(int code, String name) {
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
     * Compares the int with each code in order. Any value outside the three codes, such as 0,
     * returns "".
     */
    public static String getName(int code) {
        if (code == DJCS.code) return DJCS.name;
        else if (code == FXSL.code) return FXSL.name;
        else if (code == DJ.code) return DJ.name;
        else return "";
    }
}
