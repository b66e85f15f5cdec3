/*
 * Four start statuses, each pairing a fixed numeric code with a display name that getCode and
 * getName return unchanged.
 */
package com.solvitec.hs.hgc.app.workstart.common;

/**
 * 合同节点开工状态（begunStatus），与 {@link WorkStrartApplyEnum} 同一组编码
 */
public enum WorkStartEnum {

    NOT_START(1017501, "未开工"),
    PROGRESS(1017502, "审核中"),
    BACK(1017503, "已退回"),
    PASS(1017504, "已通过");

    private int code;
    private String name;

    WorkStartEnum(int code, String name) {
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
