package com.solvitec.hs.hgc.app.thirdinspection.common.bean;

/**
 * 描述：检查操作记录类型（TICheckOperateTab.operateCode）
 * <p>
 * The codes only tell local operation rows apart; ThirdInspectionMgr.uploadData sorts the rows by
 * them into the upload lists: HG into checkQualifiedList, JC into accreditedCheckItemList and PC
 * into thirdBatchResList.
 */
public enum TICheckResultEnum {
    HG(1, "检查合格"),
    JC(2, "检查项操作"),
    PC(3, "批次/模板操作");
    private int code;
    private String name;

    TICheckResultEnum(int code, String name) {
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
