/*
 * Operations on an inspection question, each an int code with a display name; apart from DEFUALT
 * (0), DELETE (-1) and TZZG (1001), the codes run from 1130411 to 1130417, and there is no
 * code-to-name lookup.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

/**
 * 描述：0=未识别操作；1001=通知整改；1130411=完成整改；1130412=初验；1130413=修改项目要求整改时限；
 */

public enum TIQuestionOperateEnum {
    DEFUALT(0, "未识别操作"),
    DELETE(-1, "删除问题"),
    TZZG(1001, "通知整改"),
    WCZG(1130411, "完成整改"),
    CY(1130412, "初验"),
    XGZGSX(1130413, "修改项目要求整改时限"),
    XGCYR(1130414, "修改初验人"),
    XGZGR(1130415, "修改整改人"),
    ZFWT(1130416, "作废问题"),
    SS(1130417, "申诉");

    private int code;
    private String name;

    TIQuestionOperateEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
