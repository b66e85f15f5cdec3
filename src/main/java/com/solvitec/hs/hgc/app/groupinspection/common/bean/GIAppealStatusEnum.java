/*
 * Appeal statuses, each pairing a string code with a display label. ALL, with code "-1", stands
 * for the unfiltered choice.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

/**
 * 集团巡检 质量安全问题申诉状态枚举
 */
public enum GIAppealStatusEnum {
    ALL("-1", "全部"),
    DCL("1246581", "待处理"),
    SSTG("1246582", "申诉通过"),
    SSTH("1246583", "申诉退回");

    private String code;
    private String name;

    GIAppealStatusEnum(String code, String name) {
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
     * Compares the code with DCL, SSTG and SSTH in turn and returns the matching label. For
     * example, "1246582" gives 申诉通过. ALL's "-1" and any unknown code give "".
     */
    public static String getName(String code) {
        if (StringUtils.equalsStr(code, DCL.code)) return DCL.name;
        else if (StringUtils.equalsStr(code, SSTG.code)) return SSTG.name;
        else if (StringUtils.equalsStr(code, SSTH.code)) return SSTH.name;
        else return "";
    }
}
