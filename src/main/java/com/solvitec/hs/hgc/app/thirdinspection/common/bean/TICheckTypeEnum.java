/*
 * Deduction methods keyed by int codes rather than strings, with a lookup from code to display
 * name.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

/**
 * 描述：扣分方式
 */

public enum TICheckTypeEnum {
    DJCS(1130531, "按登记次数扣分"),
    FXSL(1130532, "按发现数量扣分"),
    DJ(1130533, "直接定级扣分");
    private int code;
    private String name;

    TICheckTypeEnum(int code, String name) {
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
     * An unlisted code such as 0 yields an empty string.
     */
    public static String getName(int code) {
        return code == DJCS.code ? DJCS.name
                : code == FXSL.code ? FXSL.name
                : code == DJ.code ? DJ.name
                : "";
    }
}
