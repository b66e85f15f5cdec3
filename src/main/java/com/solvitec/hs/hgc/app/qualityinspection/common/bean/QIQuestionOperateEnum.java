/*
 * Pairs question operations with int codes and names. DEFUALT, code 0, stands for an unrecognised
 * operation; the others use 1001 and then 1128411 to 1128416.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

public enum QIQuestionOperateEnum {
    DEFUALT(0, "未识别操作"),
    TZZG(1001, "通知整改"),
    WCZG(1128411, "完成整改"),
    FY(1128412, "复验"),
    XGZGSX(1128413, "修改整改时限"),
    XGCYR(1128414, "修改初验人"),
    XGZGR(1128415, "修改整改人"),
    ZFWT(1128416, "作废问题");

    private int code;
    private String name;

    QIQuestionOperateEnum(int code,String name){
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
