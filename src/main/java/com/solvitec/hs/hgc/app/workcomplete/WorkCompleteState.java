/*
 * Maps each acceptance application status to the integer code the server sends and a Chinese
 * display label. The detail page compares a contract's completeStatus against getCode() to pick a
 * status icon.
 */
package com.solvitec.hs.hgc.app.workcomplete;

/**
 * 验收申请状态
 */

public enum WorkCompleteState {

    NODE_NOT_START(1018501,"待处理"),
    WAIT_AUDIT(1018502,"待审核"),
    NODE_BACK(1018503,"已退回"),
    PASSED(1018504,"已通过"),
    QIAN_FA(1018505,"已签发"),
    NODE_INNER_NO_START(1018506,"地产内部未审核"),
    NODE_INNER_CHECK(1018507,"地产内部审核中"),
    NODE_INNER_BACK(1018509,"地产内部已打回"),
    NODE_INNER_FINISH(1018508,"地产内部审核完成"),

    CAO_GAO(1018601,"草稿");

    private int code;

    private String name;

    WorkCompleteState(int code, String name) {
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
