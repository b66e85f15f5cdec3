/*
 * Names six question states with consecutive codes 1037531 to 1037536. There is no
 * code-to-constant lookup, so callers loop over values() comparing getCode().
 */
package com.solvitec.hs.hgc.app.qualityinspection.common.bean;

public enum QIQuestionStateEnum {
    DZG(1037531, "待整改"),
    DCY(1037532, "待初验"),
    YWC(1037533, "已完成"),
    YTH(1037534, "已退回"),
    YZF(1037535, "已作废"),
    CYTG(1037536, "初验通过");

    private int code;
    private String name;

    QIQuestionStateEnum(int code,String name){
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
