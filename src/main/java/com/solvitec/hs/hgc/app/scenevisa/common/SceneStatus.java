/*
 * Pairs each scene-visa status code with its display label. The codes run from 1019501 to 1019510,
 * but NODE_INNER_BACK (1019509) is declared before NODE_INNER_FINISH (1019508), so ordinal() does
 * not follow numeric code order.
 */
package com.solvitec.hs.hgc.app.scenevisa.common;

/**
 * 现场签证变更状态
 *
 */
public enum SceneStatus {

    NODE_NOT_START(1019501,"待处理"),
    TODO_AUDIT(1019502,"待审核"),
    NODE_BACK(1019503,"已退回"),
    NODE_FINISH(1019504,"已完成"),
    YQF(1019505,"已签发"),
    NODE_INNER_NO_START(1019506,"地产内部未审核"),
    NODE_INNER_CHECK(1019507,"地产内部审核中"),
    NODE_INNER_BACK(1019509,"地产内部已打回"),
    NODE_INNER_FINISH(1019508,"地产内部审核完成"),
    CAO_GAO(1019510,"草稿");

    private int code;
    private String name;

    SceneStatus(int code, String name) {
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
