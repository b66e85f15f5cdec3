/*
 * Pairs each sample-acceptance task state's numeric modelStatusCode with its display name, exposed
 * through getCode and getName.
 */
package com.solvitec.hs.hgc.app.showplan;

/**
 * 样板验收任务状态（modelStatusCode）
 */
public enum ShowPlanEnum {

    NOT_START(1052201, "未开始"),
    WAIT_AUDIT(1052202, "待审核"),
    NODE_BACK(1052203, "已驳回"),
    PASSED(1052204, "审核通过");

    private int code;
    private String name;

    ShowPlanEnum(int code, String name) {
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
