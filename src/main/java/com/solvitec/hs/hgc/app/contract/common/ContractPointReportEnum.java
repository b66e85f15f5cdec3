package com.solvitec.hs.hgc.app.contract.common;

/**
 * Node completion-report states, compared with nodeReportStatus in the node list's step strip.
 * The codes are the HB_* codes of ContractPointStatusEnum.
 */
public enum ContractPointReportEnum {

    NOT_START(1015601, "待汇报"),
    NOT_AUDIT(1015602, "待审核"),
    BACK(1015603, "已退回"),
    FINISH(1015604, "已完成");

    private int code;
    private String name;

    ContractPointReportEnum(int code, String name) {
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
