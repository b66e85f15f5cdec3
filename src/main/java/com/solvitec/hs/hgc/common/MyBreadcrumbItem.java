/*
 * Breadcrumb item from the breadcrumbs library, extended with one free Object tag so a caller can
 * attach its own data to a crumb and read it back later.
 */
package com.solvitec.hs.hgc.common;

import java.util.List;

import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;

public class MyBreadcrumbItem extends BreadcrumbItem {
    /**
     * Null until setTag is called; it is never passed to the base class.
     */
    private Object tag;
    public MyBreadcrumbItem(List<String> content) {
        super(content);
    }

    public MyBreadcrumbItem(List<String> content, int maxLines) {
        super(content, maxLines);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
