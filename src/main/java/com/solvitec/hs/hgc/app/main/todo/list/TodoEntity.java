/*
 * Plain data holder for one to-do list entry and its child entries, as returned by the to-do
 * module request.
 */
package com.solvitec.hs.hgc.app.main.todo.list;

import java.util.List;

/**
 * @description 首页->待办 列表项 实体类
 */
public class TodoEntity {
  public long id;
  public String icon;
  public String name;
  public int code;
  public int totalCount;
  public double pid;
  public List<ChildrenBean> children;
  public int overtimeCount;
  public int unReadCount;
  public int readCount;//已完成数量


  public static class ChildrenBean {
    public long id;
    public String icon;
    public String name;
    public int code;
    /**
     * Unlike the parent entry, a child carries totalCount and readCount as strings, while
     * unReadCount and overtimeCount stay ints.
     */
    public String totalCount;
    public double pid;
    public String readCount;
    public int unReadCount;
    public int overtimeCount;
  }


}
