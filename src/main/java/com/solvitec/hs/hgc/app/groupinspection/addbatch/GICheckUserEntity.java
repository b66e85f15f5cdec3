package com.solvitec.hs.hgc.app.groupinspection.addbatch;

/**
 * 集团巡检权限
 */
public class GICheckUserEntity {

  /**
   * 是否是顶级的组织机构
   */
  public boolean firstOrganFlag;

  /**
   * 组织机构id
   */
  public String organId;

  /**
   * 组织机构名称
   */
  public String organFullName;
}
