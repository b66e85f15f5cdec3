/*
 * Pairs each operation code with its display label and looks a label up by code.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import com.cg.baseproject.utils.StringUtils;

public enum GCMAOperateEnum {
    SC("1229552", "删除"),
    YS("1229553", "验收"),
    SP("1229554", "审批"),
    CXFQ("1229555", "重新发起"),
    CCSC("1229556", "上传送检报告"),
    /**
     * CCSC and ECSC share the same label, so only the code tells them apart.
     */
    ECSC("1229557", "上传送检报告"),
    ZCSJ("1229558", "再次送检");

    private String code;
    private String name;

    GCMAOperateEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static String getName(String code) {
        // A code that matches no constant returns this empty string. The loop does not stop at a
        // match, but since all codes differ, at most one constant matches.
        String name = "";

        for (int i = 0; i < GCMAOperateEnum.values().length; i++) {
            if (StringUtils.equalsStr(code, GCMAOperateEnum.values()[i].getCode())) {
                name = GCMAOperateEnum.values()[i].getName();
            }
        }

        return name;
    }
}
