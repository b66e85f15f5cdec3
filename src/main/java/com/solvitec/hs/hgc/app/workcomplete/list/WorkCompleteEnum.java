/*
 * Defines the list's tabs, pairing the status code sent with each list request with the tab's
 * label. Declaration order is the order in which the tabs are built.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

public enum WorkCompleteEnum {
    DB("myToDo", "我的待办"),
    CG("storage", "草稿"),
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

    WorkCompleteEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
