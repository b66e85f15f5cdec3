/*
 * Status codes for a measurement record, with a code-to-label lookup that the detail page uses for
 * its status row.
 */
package com.solvitec.hs.hgc.app.measure.common.bean;

/**
 * 实测实量记录状态：暂存只在本地，已测量的记录随同步上传
 */
public enum MeasureRecordEnum {
    ZC(1, "暂存"),
    YCL(2, "已测量");

    private int code;
    private String name;

    MeasureRecordEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    /**
     * 状态码对应的名称，未知的状态返回"未测量"
     */
    public static String getName(int code) {
        // Scans values() in declaration order: getName(2) gives "已测量", while 0 falls through to
        // the default label.
        for (MeasureRecordEnum e : values()) {
            if (e.code == code) {
                return e.name;
            }
        }
        return "未测量";
    }
}
