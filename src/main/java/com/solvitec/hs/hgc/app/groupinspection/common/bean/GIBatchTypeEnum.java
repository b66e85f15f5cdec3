/*
 * Batch inspection types (monthly, quarterly, yearly) as string code and label pairs. ALL ("-1")
 * stands for no filter.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

/**
 * 集团巡检 批量类型枚举
 */
public enum GIBatchTypeEnum {
    ALL("-1", "全部"),
    YDXJ("1246541", "月度巡检"),
    JDXJ("1246542", "季度巡检"),
    NDXJ("1246543", "年度巡检");

    private String code;
    private String name;

    GIBatchTypeEnum(String code, String name) {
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
     * Checks the three real types in order, so "1246542" returns 季度巡检. ALL's "-1" and unknown
     * codes return "".
     */
    public static String getName(String code) {
        if (StringUtils.equalsStr(code, YDXJ.code)) return YDXJ.name;
        else if (StringUtils.equalsStr(code, JDXJ.code)) return JDXJ.name;
        else if (StringUtils.equalsStr(code, NDXJ.code)) return NDXJ.name;
        else return "";
    }
}
