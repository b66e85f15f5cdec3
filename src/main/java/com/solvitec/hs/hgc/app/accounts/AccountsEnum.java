package com.solvitec.hs.hgc.app.accounts;

/**
 * Declaration order is the tab order in AccountsListActivity, and code is sent as the list query
 * status.
 */
public enum AccountsEnum {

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

    AccountsEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
