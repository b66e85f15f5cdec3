/*
 * Pairs each checkpoint audit state with a numeric code and a Chinese display name. The codes run
 * consecutively from 1026516 to 1026524, and the last four constants cover the internal review
 * states.
 */
package com.solvitec.hs.hgc.app.progressplan.common;

/**
 * 计划 检查点-审核状态枚举
 */
public enum PlanPointAuditEnum {

    NODE_NOT_START(1026516, "待处理"),
    NODE_BACK(1026517, "已退回"),
    NODE_REPORT(1026518, "已汇报"),
    NODE_CHECK(1026519, "审核中"),
    NODE_FINISH(1026520, "已完成"),

    NODE_INNER_NO_START(1026521, "地产内部未审核"),
    NODE_INNER_CHECK(1026522, "地产内部审核中"),
    NODE_INNER_BACK(1026523, "地产内部已打回"),
    NODE_INNER_FINISH(1026524, "地产内部审核完成");

    /**
     * Set once per constant by the constructor; nothing else writes it.
     */
    private int code;
    private String name;

    PlanPointAuditEnum(int code, String name) {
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
