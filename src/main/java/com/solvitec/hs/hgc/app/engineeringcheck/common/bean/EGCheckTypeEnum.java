/*
 * Acceptance check types, each pairing a dictionary code from 1010511 to 1010514 with a display
 * name. The enum exposes only getters, with no lookup from a code back to a value.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.bean;

import java.io.Serializable;

/**
 * 描述: 工程检查验收类型
 */

public enum EGCheckTypeEnum implements Serializable {

    FHYS(1010511, "分户验收"),
    FDY_ZC(1010512, "分单元整层"),
    BFDY_ZC(1010513, "不分单元整层"),
    ZD(1010514, "整栋")
    ;

    private int code; // 对应数据字典中的code
    private String name;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    EGCheckTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
