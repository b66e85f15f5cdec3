/*
 * Measuring modes keyed by the integer stored in measureTypeCode; only code 1 is declared here.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

/**
 * 实测实量模式：普通模式按检查项的测量方法逐点录入，其余模式只录入测点汇总
 */
public enum MeasureTypeEnum {
    NORMAL(1, "普通模式");

    private int code;
    private String name;

    MeasureTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
