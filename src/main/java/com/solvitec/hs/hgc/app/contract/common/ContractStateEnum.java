package com.solvitec.hs.hgc.app.contract.common;

/**
 * Contract states. code is compared with ContractInfo.contractStatus to pick the list badge.
 */
public enum ContractStateEnum {

    NOT_START(1015501, "未开始"),
    PROGRESS(1015502, "进行中"),
    FINISH(1015503, "已完成");

    private int code;
    private String name;

    ContractStateEnum(int code, String name) {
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
