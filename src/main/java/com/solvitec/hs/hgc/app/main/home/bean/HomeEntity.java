/*
 * Home list response: an overdue count plus month-grouped to-do entries.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import java.util.List;

public class HomeEntity {
    public int overdueCount;//过期日期条数（查询用）
    public List<HomeListInfo> list;
}
