/*
 * Response shape for the node start-work list page; it mirrors the contract list response, except
 * that ctApplyNum carries the count shown on the contract tab.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import java.util.List;

public class PointWorkStartListEntity {
  public StateCountBean stateCount;
  public PageBean page;
  public List<WorkStartInfo> list;


  public static class StateCountBean {
    public int myToDo;
    public int process;
    public int complete;
    public int all;
    public int ctApplyNum;
  }

  public static class PageBean {

    public int pageNum;
    public int pageSize;
    public int total;
  }


}
