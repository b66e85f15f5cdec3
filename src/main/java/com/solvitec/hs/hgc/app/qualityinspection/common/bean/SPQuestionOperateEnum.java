/*
 * Pairs question operations with int codes and names. It reuses codes 0 and 1001 from
 * QIQuestionOperateEnum and uses 1130411 onwards for the rest.
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

public enum SPQuestionOperateEnum {
    DEFUALT(0, "未识别操作"),
    TZZG(1001, "通知整改"),
    WCZG(1130411, "完成整改"),
    FY(1130412, "复验"),
    XGZGSX(1130413, "修改整改时限"),
    XGFYR(1130414, "修改复验人"),
    XGZGR(1130415, "修改整改人"),
    SCJCJG(1130415, "删除检查项检查结果");

    private int code;
    private String name;

    SPQuestionOperateEnum(int code,String name){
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
