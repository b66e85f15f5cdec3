/*
 * Fixed list of acceptance statuses, each pairing a code string with a Chinese display name; both
 * are set once by the constructor and read through getCode and getName.
 */
package com.solvitec.hs.hgc.app.materialacceptance;

public enum AcceptanceStatusEnum {

    ALL("", "全部"),
    XCDYS("1229511", "现场待验收"),
    XCYSZ("1229512", "现场验收中"),
    XCYSTG("1229513", "现场验收通过"),
    XCYSTH("1229514", "现场验收退回"),
    CLYSTG("1229515", "材料验收通过"),
    CLYSTH("1229516", "材料验收退回");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    AcceptanceStatusEnum(String code, String name) {

        this.code = code;
        this.name = name;

    }

}
