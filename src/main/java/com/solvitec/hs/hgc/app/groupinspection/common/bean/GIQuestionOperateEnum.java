/*
 * Operations on an inspection question, keyed by int codes. DEFUALT (0) marks an unrecognised
 * operation and DELETE (-1) a deletion. There is no lookup method, so an int code must be matched
 * against values().
 */
package com.solvitec.hs.hgc.app.groupinspection.common.bean;

/**
 * 集团巡检 问题状态操作枚举
 */
public enum GIQuestionOperateEnum {
    DEFUALT(0, "未识别操作"),
    DELETE(-1, "删除问题"),
    TZZG(1001, "通知整改"),
    WCZG(1246411, "完成整改"),
    FY(1246412, "复验"),
    XGZGSX(1246413, "修改项目要求整改时限"),
    XGCYR(1246414, "修改初验人"),
    XGZGR(1246415, "修改整改人"),
    ZFWT(1246416, "作废问题"),
    SS(1246417, "申诉");

    private int code;
    private String name;

    GIQuestionOperateEnum(int code, String name) {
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
