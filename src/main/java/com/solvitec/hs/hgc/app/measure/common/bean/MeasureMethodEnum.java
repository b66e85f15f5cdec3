/*
 * Maps each measuring method to the integer stored in goodRateType. MeasureRecordsTab compares
 * goodRateType against getCode() to choose which standard text to build.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

/**
 * 实测实量测量方法（检查项的goodRateType），其它值按普通方法（测量值在合格范围内）处理
 */
public enum MeasureMethodEnum {
    WID_HEI(1, "净宽净高"),
    KJJS(2, "开间进深"),
    WID_HEI_THIN(3, "宽高厚"),
    FZX(4, "方正性"),
    HEI(5, "水平标高"),
    NORMAL_AND_DESIGN(6, "设计值偏差"),
    MAX_OFFSET(7, "最大偏差");

    private int code;
    private String name;

    MeasureMethodEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
