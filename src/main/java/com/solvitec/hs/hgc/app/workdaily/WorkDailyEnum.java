/*
 * Maps each work-daily review state to a string code and a display label, read through getCode and
 * getName.
 */
package com.solvitec.hs.hgc.app.workdaily;

public enum WorkDailyEnum {
    ALL("", "全部"),

    AUDITING("1050502", "待审核"),
    ZAN_CUN("1050501", "暂存"),
    BACK("1050503", "已退回"),
    PASS("1050504", "已通过");

    /**
     * Set only by the constructor and never changed, since there are no setters.
     */
    private String code;
    private String name;

    WorkDailyEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
