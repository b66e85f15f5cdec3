/*
 * Template scoring status codes with display names and an ALL filter entry.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

public enum TITemplateStatusEnum {
    ALL("-1", "全部"),
    WKS("1130571", "未开始"),
    PFZ("1130572", "评分中"),
    YWC("1130573", "已完成");
    private String code, name;

    TITemplateStatusEnum(String code, String name) {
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
     * Returns the name for the three real statuses only; "-1" or any other code gives an empty
     * string.
     */
    public static String getName(String code) {
        return StringUtils.equalsStr(code, WKS.code) ? WKS.name
                : StringUtils.equalsStr(code, PFZ.code) ? PFZ.name
                : StringUtils.equalsStr(code, YWC.code) ? YWC.name
                : "";
    }
}
