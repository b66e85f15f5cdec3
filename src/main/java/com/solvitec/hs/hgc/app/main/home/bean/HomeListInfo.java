/*
 * Nests to-do entries by month, then by day: each month entry holds its days, and each day holds
 * the to-do items listed under it.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class HomeListInfo implements Serializable {
    public String yearMonth;
    public List<DayListBean> dayList;


    public static class DayListBean {
        public String day;
        public List<TodoListBean> todoList;

        public static class TodoListBean {
            public int businessRecordId;
            public String todoContent;
            public int todoOverdueDay;
            public String todoRemark;
            public String todoTitle;
            public String todoType;
        }
    }
}
