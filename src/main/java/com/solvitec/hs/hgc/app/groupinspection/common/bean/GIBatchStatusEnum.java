/*
 * Inspection batch statuses as string code and display label pairs, with ALL ("-1") as the
 * unfiltered choice. There is no static code-to-label lookup here.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

/**
 * 集团巡检 巡检批状态枚举
 */
public enum GIBatchStatusEnum {
    ALL("-1", "全部"),
    DPZ("1246551", "待配置"),
    WKS("1246552", "未开始"),
    JXZ("1246553", "进行中"),
    YWC("1246554", "已完成"),
    YGB("1246555", "已关闭");

    private String code;
    private String name;

    GIBatchStatusEnum(String code, String name) {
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
