/*
 * Appeal status codes paired with display names, with ALL as a filter option.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

public enum TIAppealStatusEnum {
    ALL("-1", "全部"),
    DCL("1130581", "待处理"),
    SSTG("1130582", "申诉通过"),
    SSTH("1130583", "申诉退回");

    private String code, name;

    TIAppealStatusEnum(String code, String name) {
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
     * Resolves only the three real statuses, so "1130582" gives SSTG's name, while ALL's "-1" and
     * unknown codes give an empty string.
     */
    public static String getName(String code) {
        return StringUtils.equalsStr(code, DCL.code) ? DCL.name
                : StringUtils.equalsStr(code, SSTG.code) ? SSTG.name
                : StringUtils.equalsStr(code, SSTH.code) ? SSTH.name
                : "";
    }
}
