/*
 * Inspection batch type codes (monthly, quarterly and yearly by their labels) with display names
 * and an ALL filter entry.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

public enum TIBatchTypeEnum {
    ALL("-1", "全部"),
    YDXJ("1130541", "月度巡检"),
    JDXJ("1130542", "季度巡检"),
    NDXJ("1130543", "年度巡检");

    private String code, name;

    TIBatchTypeEnum(String code, String name) {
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
     * Maps a type code to its name; "-1" for ALL and any unmatched code return an empty string.
     */
    public static String getName(String code) {
        return StringUtils.equalsStr(code, YDXJ.code) ? YDXJ.name
                : StringUtils.equalsStr(code, JDXJ.code) ? JDXJ.name
                : StringUtils.equalsStr(code, NDXJ.code) ? NDXJ.name
                : "";
    }
}
