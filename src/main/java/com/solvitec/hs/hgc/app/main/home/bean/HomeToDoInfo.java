/*
 * To-do page data: total, read and unread counts, the items, and a flag saying whether more can be
 * loaded.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import java.util.List;

public class HomeToDoInfo {

    public CountBean count;
    public List<ToDoInfo> dataList;
    public boolean isLoadMore;

    public static class CountBean {
        public int totalCount;
        public int readCount;
        public int unReadCount;
    }
}
