package com.solvitec.hs.hgc.app.groupinspection.addbatch;

/**
 * 集团巡检批次名字接口返回实体
 */
public class GIBatchNameEntity {

  /**
   * 批次名称
   */
  public String batchName;
}
