/*
 * Pairs each inspection-report category (all, to-do, in progress, done) with a short code string
 * and a Chinese display label, both fixed at construction and read through the getters.
 */
package com.solvitec.hs.hgc.app.inspectreport;

/**
 * 质量巡检报告枚举
 */
public enum InspectReportEnum {
    /** 全部 */
    ALL("all", "全部"),
    /** 待办 */
    DB("todo", "待办"),
    /** 处理中 */
    CLZ("process", "处理中"),
    /** 已完成 */
    YWC("done", "已完成");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    InspectReportEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
