/*
 * Maps each third-party inspection template type code to its display name. Each constant pairs one
 * code string with one name, and the static getName(String) finds a name by checking the constants
 * one after another, returning an empty string when none matches.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

/**
 * 描述：第三方检查-模板类型
 */
public enum TITemplateTypeEnum {

    ZLFXJC("1130521", "质量风险检查"),
    AQSCJC("1130522", "安全生产检查"),

    WMSG("1130523", "文明施工"),
    ZBGLXW("1130524", "总包管理行为"),
    JLGLXW("1130525", "监理管理行为"),
    JFXMGL("1130526", "甲方项目管理行为"),
    JFDQGL("1130527", "甲方地区管理行为"),

    GCFXJC("1130528", "工程风险检查"),
    PGJF("1130529", "评估加分");

    private String code;
    private String name;

    TITemplateTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The instance getter returns this constant's own name, while the static overload below takes
     * a code and returns another constant's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Compares targetCode with each constant's code in declaration order using
     * StringUtils.equalsStr. For example, "1130528" misses the first seven branches, matches
     * GCFXJC and returns its name. A constant added to the enum is not reachable here until a
     * matching branch is added.
     */
    public static String getName(String targetCode) {
        String name;
        if (StringUtils.equalsStr(targetCode, ZLFXJC.code)) {
            // 质量风险
            name = ZLFXJC.name;
        } else if (StringUtils.equalsStr(targetCode, AQSCJC.code)) {
            // 安全生产
            name = AQSCJC.name;
        } else if (StringUtils.equalsStr(targetCode, WMSG.code)) {
            // 文明施工
            name = WMSG.name;
        } else if (StringUtils.equalsStr(targetCode, ZBGLXW.code)) {
            // 总包管理行为
            name = ZBGLXW.name;
        } else if (StringUtils.equalsStr(targetCode, JLGLXW.code)) {
            // 监理管理行为
            name = JLGLXW.name;
        } else if (StringUtils.equalsStr(targetCode, JFXMGL.code)) {
            // 甲方项目管理行为
            name = JFXMGL.name;
        } else if (StringUtils.equalsStr(targetCode, JFDQGL.code)) {
            // 甲方地区管理行为
            name = JFDQGL.name;
        } else if (StringUtils.equalsStr(targetCode, GCFXJC.code)) {
            // 工程风险检查
            name = GCFXJC.name;
        } else if (StringUtils.equalsStr(targetCode, PGJF.code)) {
            // 评估加分
            name = PGJF.name;
        } else {
            // An unmatched code yields an empty string, never null, because every other branch
            // assigns a non-null constant name.
            name = "";
        }
        return name;
    }
}
