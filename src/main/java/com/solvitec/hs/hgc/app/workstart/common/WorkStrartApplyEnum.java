/*
 * Maps each work-start application status to its numeric code and display label. The ten codes run
 * consecutively from 1017502 to 1017511.
 */
package com.solvitec.hs.hgc.app.workstart.common;

/**
 * 开工申请状态
 */
public enum WorkStrartApplyEnum {
    WAIT_AUDIT(1017502, "待审核"),
    NODE_BACK(1017503, "已退回"),
    PASSED(1017504, "已通过"),
    QIAN_FA(1017505, "已签发"),

    /**
     * These four statuses, 1017506 to 1017509, are internal review stages.
     */
    NODE_INNER_NO_START(1017506, "地产内部未审核"),
    NODE_INNER_CHECK(1017507, "地产内部审核中"),
    NODE_INNER_BACK(1017508, "地产内部已打回"),
    NODE_INNER_FINISH(1017509, "地产内部审核完成"),

    NODE_UNREAD(1017510, "未审阅"),
    NODE_READED(1017511, "已审阅");

    private int code;
    private String name;

    WorkStrartApplyEnum(int code, String name) {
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
