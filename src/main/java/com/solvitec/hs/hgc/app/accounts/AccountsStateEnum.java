package com.solvitec.hs.hgc.app.accounts;

/**
 * 结算对数状态. Codes are compared with the status of list rows and of the detail's contract info
 * to pick the state icon. getName returns the display label.
 */
public enum AccountsStateEnum {
    NODE_NOT_START(1023501, "待处理"),
    WAIT_AUDIT(1023502, "待审核"),
    NODE_BACK(1023503, "已退回"),
    PASSED(1023504, "已通过"),
    QIAN_FA(1023505, "已签发"),
    NODE_INNER_NO_START(1023506, "地产内部未审核"),
    NODE_INNER_CHECK(1023507, "地产内部审核中"),
    NODE_INNER_BACK(1023508, "地产内部已打回"),
    NODE_INNER_FINISH(1023509, "地产内部审核完成"),
    CAO_GAO(1023510, "草稿");

    private int code;
    private String name;

    AccountsStateEnum(int code, String name) {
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
