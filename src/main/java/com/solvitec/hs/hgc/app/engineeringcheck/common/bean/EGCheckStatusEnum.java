/*
 * Check-part statuses, each with a numeric dictionary code and a display name. YYS and YTH supply
 * the pass and return codes that the review screen sends.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.bean;

/**
 * 描述: 工程检查部位状态
 */

public enum EGCheckStatusEnum {

    DSB(0, "待申报"),
    DYS(1032502, "待验收"),
    YYS(1032503, "已验收"),
    YTH(1032504, "已退回"),
    ZC(1032595, "暂存"), // 暂存状态
    ;

    private int code;
    private String name;

    EGCheckStatusEnum(int code, String name) {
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
