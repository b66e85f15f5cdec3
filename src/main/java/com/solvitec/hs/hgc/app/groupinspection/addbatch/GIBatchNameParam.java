/*
 * Request body for fetching a batch name, preset with the user's current project id.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch;

import com.cg.baseproject.manager.UserMgr;

/**
 * 集团巡检批次名称获取接口请求实体
 */
public class GIBatchNameParam {

  public int busProjectId = UserMgr.getInstance().getProjectId();

  /**
   * 检查类别
   */
  public String inspectType;
}
