/*
 * Evaluation type codes with display names, with no ALL entry; its first four codes match those
 * listed for TIAddBatchParam.evaluateType.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

import com.cg.baseproject.utils.StringUtils;

public enum TIEvaluateTypeEnum {
    DXGC("1130601", "地下工程"),
    TJGC("1130602", "土建过程"),
    JZGC("1130603", "精装过程"),
    FSLZX("1130604", "防渗漏专项"),
    JDZX("1130605", "机电专项"),
    MQZX("1130606", "幕墙专项"),
    MCZX("1130607", "门窗专项"),
    YLZX("1130608", "园林专项"),
    CLZX("1130609", "材料专项"),
    JFPG("1130610", "交付评估"),
    XSPG("1130611", "线上评估"),
    XFZX("1130612", "消防专项");
    private String code, name;

    TIEvaluateTypeEnum(String code, String name) {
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
     * Compares the code against each of the twelve constants in declaration order, so "1130605"
     * fails four tests and returns JDZX's name. A new constant is not found here until a branch is
     * added for it, and unmatched codes return an empty string.
     */
    public static String getName(String code) {
        return StringUtils.equalsStr(code, DXGC.code) ? DXGC.name
                : StringUtils.equalsStr(code, TJGC.code) ? TJGC.name
                : StringUtils.equalsStr(code, JZGC.code) ? JZGC.name
                : StringUtils.equalsStr(code, FSLZX.code) ? FSLZX.name
                : StringUtils.equalsStr(code, JDZX.code) ? JDZX.name
                : StringUtils.equalsStr(code, MQZX.code) ? MQZX.name
                : StringUtils.equalsStr(code, MCZX.code) ? MCZX.name
                : StringUtils.equalsStr(code, YLZX.code) ? YLZX.name
                : StringUtils.equalsStr(code, CLZX.code) ? CLZX.name
                : StringUtils.equalsStr(code, JFPG.code) ? JFPG.name
                : StringUtils.equalsStr(code, XSPG.code) ? XSPG.name
                : StringUtils.equalsStr(code, XFZX.code) ? XFZX.name
                : "";
    }
}
