package com.solvitec.hs.hgc.app.main.home.bean;

/**
 * 首页item类型 头  时间 头item
 */
public class HomeTimeEntity {
    public String startTime;// "2007-07-07",
    public String endTime;// "2007-07-07",
    public int type;// 0表示头 1 表示日期 2表示时间头

}
