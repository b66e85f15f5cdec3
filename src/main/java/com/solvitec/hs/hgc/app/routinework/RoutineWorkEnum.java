/*
 * Audit status codes paired with display names; ALL uses an empty code, and getCode and getName
 * return the two parts of each pair.
 */
package com.solvitec.hs.hgc.app.routinework;

public enum RoutineWorkEnum {


    ALL("", "全部"),

    SHZ("1132502", "审核中"),
    SHTH("1132503", "审核退回"),
    SHTG("1132504", "审核通过"),
    ;

    private String code;
    private String name;

    RoutineWorkEnum(String code, String name) {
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
