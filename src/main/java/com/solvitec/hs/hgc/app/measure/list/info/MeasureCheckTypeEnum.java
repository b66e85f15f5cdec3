/*
 * Maps each measuring depth to its dictionary code. MeasureListPresenter compares this code with
 * itemBuildingDepth to choose how the parts are built.
 */
package com.solvitec.hs.hgc.app.measure.list.info;

/**
 * 实测实量检查项的测量部位深度（与工程验收同一数据字典）
 */
public enum MeasureCheckTypeEnum {
    FHYS(1010511, "分户验收"),
    FDY_ZC(1010512, "分单元整层"),
    BFDY_ZC(1010513, "不分单元整层"),
    ZD(1010514, "整栋");

    private int code;
    private String name;

    MeasureCheckTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
