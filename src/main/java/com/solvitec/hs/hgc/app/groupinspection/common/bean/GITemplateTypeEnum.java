/*
 * Inspection template types, covering quality risk, production safety, civilised construction, and
 * the management behaviour of contractor, supervisor, client project and client region. They also
 * cover engineering risk and assessment bonus. Each pairs a string code with its display label,
 * and none serves as an all filter.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

/**
 * 集团巡检 模板类型枚举
 */
public enum GITemplateTypeEnum {
    ZLFXJC("1246521", "质量风险检查"),
    AQSCJC("1246522", "安全生产检查"),
    WMSG("1246523", "文明施工"),
    ZBGLXW("1246524", "总包管理行为"),
    JLGLXW("1246525", "监理管理行为"),
    JFXMGL("1246526", "甲方项目管理行为"),
    JFDQGL("1246527", "甲方地区管理行为"),
    GCFXJC("1246528", "工程风险检查"),
    PGJF("1246529", "评估加分");

    private String code;
    private String name;

    GITemplateTypeEnum(String code, String name) {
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
     * Tests the nine codes in declaration order and returns the first match. For example,
     * "1246525" matches fifth and gives 监理管理行为. Any code outside the nine returns "".
     */
    public static String getName(String code) {
        if (StringUtils.equalsStr(code, ZLFXJC.code)) return ZLFXJC.name;
        else if (StringUtils.equalsStr(code, AQSCJC.code)) return AQSCJC.name;
        else if (StringUtils.equalsStr(code, WMSG.code)) return WMSG.name;
        else if (StringUtils.equalsStr(code, ZBGLXW.code)) return ZBGLXW.name;
        else if (StringUtils.equalsStr(code, JLGLXW.code)) return JLGLXW.name;
        else if (StringUtils.equalsStr(code, JFXMGL.code)) return JFXMGL.name;
        else if (StringUtils.equalsStr(code, JFDQGL.code)) return JFDQGL.name;
        else if (StringUtils.equalsStr(code, GCFXJC.code)) return GCFXJC.name;
        else if (StringUtils.equalsStr(code, PGJF.code)) return PGJF.name;
        else return "";
    }
}
