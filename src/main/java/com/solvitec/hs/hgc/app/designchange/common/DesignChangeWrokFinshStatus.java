/*
 * Pairs each work-completion status code with a display label. The codes run 1020401 through
 * 1020410, mirroring the close-flow enum with a different prefix. Values are set once per constant
 * and only exposed through getters.
 */
package com.solvitec.hs.hgc.app.designchange.common;

public enum DesignChangeWrokFinshStatus {

    NODE_NOT_START(1020401,"待处理"),//待处理
    TODO_AUDIT(1020402,"待审核"),//待审核
    NODE_BACK(1020403,"已退回"),//已退回
    NODE_FINISH(1020404,"已完成"),//已完成
    YQF(1020405,"已签发"),//已签发
    NODE_INNER_NO_START(1020406,"地产内部未审核"),//地产内部未审核
    NODE_INNER_CHECK(1020407,"地产内部审核中"),//地产内部审核中
    NODE_INNER_BACK(1020408,"地产内部已打回"),//地产内部已打回
    NODE_INNER_FINISH(1020409,"地产内部审核完成"),//地产内部审核完成
    CAO_GAO(1020410,"草稿");

    private int code;
    private String name;


    private DesignChangeWrokFinshStatus(int code, String name) {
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
