/*
 * Template scoring statuses (not started, scoring, done) as string code and label pairs. ALL
 * ("-1") stands for no filter.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

/**
 * 集团巡检 模板状态枚举
 */
public enum GITemplateStatusEnum {
    ALL("-1", "全部"),
    WKS("1246571", "未开始"),
    PFZ("1246572", "评分中"),
    YWC("1246573", "已完成");

    private String code;
    private String name;

    GITemplateStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches the three real statuses in order, so "1246572" returns 评分中. ALL's "-1" and unknown
     * codes return "".
     */
    public static String getName(String code) {
        if (StringUtils.equalsStr(code, WKS.code)) return WKS.name;
        else if (StringUtils.equalsStr(code, PFZ.code)) return PFZ.name;
        else if (StringUtils.equalsStr(code, YWC.code)) return YWC.name;
        else return "";
    }
}
