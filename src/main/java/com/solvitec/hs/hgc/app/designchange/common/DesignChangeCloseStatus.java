/*
 * Pairs each close-flow status code with a display label. The codes run 1020501 through 1020510 in
 * declaration order. Code and label are fixed per constant when it is constructed, and nothing
 * here changes them afterwards.
 */
package com.solvitec.hs.hgc.app.designchange.common;

public enum DesignChangeCloseStatus {

    NODE_NOT_START(1020501,"待处理"),//待处理
    TODO_AUDIT(1020502,"待审核"),//待审核
    NODE_BACK(1020503,"已退回"),//已退回
    NODE_FINISH(1020504,"已完成"),//已完成
    YQF(1020505,"已签发"),//已签发
    NODE_INNER_NO_START(1020506,"地产内部未审核"),//地产内部未审核
    NODE_INNER_CHECK(1020507,"地产内部审核中"),//地产内部审核中
    NODE_INNER_BACK(1020508,"地产内部已打回"),//地产内部已打回
    NODE_INNER_FINISH(1020509,"地产内部审核完成"),//地产内部审核完成
    CAO_GAO(1020510,"草稿");

    private int code;
    private String name;


    private DesignChangeCloseStatus(int code, String name) {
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
