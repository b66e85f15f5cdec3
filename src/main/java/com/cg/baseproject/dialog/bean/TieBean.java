/*
 * Pairs a menu title with an integer id; the one-argument constructor leaves id at 0, and
 * showSheet reads only the title.
 */
package com.cg.baseproject.dialog.bean;

/**
 * 底部弹出菜单的一个条目：显示文字和条目id
 */
public class TieBean {

    private String title;
    private int id;

    public TieBean(String title) {
        this.title = title;
    }

    public TieBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
