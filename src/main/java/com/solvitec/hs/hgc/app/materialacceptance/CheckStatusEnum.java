/*
 * Fixed list of inspection submission statuses, each pairing a code string with a Chinese display
 * name that the constructor sets and getCode and getName return.
 */
package com.solvitec.hs.hgc.app.materialacceptance;

public enum CheckStatusEnum {

    ALL("", "全部"),
    WXSJ("1229521", "无需送检"),
    YSJ("1229522", "已送检"),
    CCSJBHG("1229523", "初次送检不合格"),
    YZCSJ("1229524", "已再次送检"),
    SJBHG("1229525", "送检不合格"),
    SJHG("1229526", "送检合格");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    CheckStatusEnum(String code, String name) {

        this.code = code;
        this.name = name;

    }

}
