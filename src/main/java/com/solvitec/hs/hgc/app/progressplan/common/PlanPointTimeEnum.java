/*
 * Pairs each checkpoint time state with a numeric code and a Chinese display name. The codes run
 * from 1026531 to 1026537, but AHEAD_FINISH uses 1026581, so a code cannot be worked out from
 * ordinal().
 */
package com.solvitec.hs.hgc.app.progressplan.common;

/**
 * 计划 检查点-时间状态枚举
 */
public enum PlanPointTimeEnum {

    NO_START(1026531, "未开始"),
    NORMAL(1026532, "正常进行"),
    PREDICT_OVERTIME(1026533, "预计延期"),
    OVERTIME(1026534, "延期"),
    REPORT_FINISH(1026535, "汇报完成"),
    SCHE_FINISH(1026536, "按期完成"),
    OVER_FINISH(1026537, "延期完成"),
    AHEAD_FINISH(1026581, "提前完成");

    private int code;
    private String name;

    PlanPointTimeEnum(int code, String name) {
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
