/*
 * Lists the list screen's status filters in tab order. Each entry pairs the pageStatus code sent
 * with the list request with the tab's display label.
 */
package com.solvitec.hs.hgc.app.value.list;

public enum ValueEnum {

    DB("myToDo", "我的待办"),
    CG("draft", "草稿"),
    CLZ("process", "处理中"),
    YWC("complete", "已完成"),
    ALL("all", "全部");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    ValueEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
