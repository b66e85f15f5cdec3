package com.solvitec.hs.hgc.app.groupinspection.common.bean;

/**
 * 描述：检查操作记录类型（GICheckOperateTab.operateCode）
 * <p>
 * The codes only tell local operation rows apart; GroupInspectionMgr.uploadData sorts the rows by
 * them into the upload lists: HG into checkQualifiedList, JC into accreditedCheckItemList and PC
 * into groupBatchResList.
 */
public enum GICheckResultEnum {
    HG(1), //检查合格
    JC(2), //检查项操作
    PC(3); //批次/模板操作
    private int code;

    GICheckResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
