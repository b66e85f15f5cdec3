/*
 * Question statuses as string code and label pairs. ALL ("-1") and DCL ("-2") use negative codes,
 * unlike the other statuses. There is no static lookup.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

/**
 * 集团巡检 问题状态枚举
 */
public enum GIQuestionStatusEnum {
    ALL("-1", "全部"),
    DCL("-2", "待处理"),
    DZG("1037531", "待整改"),
    DCY("1037532", "待初验"),
    YWC("1037533", "已完成"),
    YTH("1037534", "已退回"),
    YZF("1037535", "已作废"),
    CYTG("1037536", "初验通过");

    private String code;
    private String name;

    GIQuestionStatusEnum(String code, String name) {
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
