/*
 * Review status codes with display labels; ALL uses "0", the status the correspondence screen
 * starts with, and the other four match CorresPondenceEntity's status codes.
 */
package com.solvitec.hs.hgc.app.routine;

public enum RoutineEnum {

    ALL("0", "全部"),

    CG("1186500", "草稿"),
    SHZ("1186502", "审核中"),
    SHTG("1186504", "审核通过"),
    SHTH("1186505", "审核退回");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    RoutineEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
