/*
 * Audit request body that the screen fills and the presenter sends; attachList holds the uploaded
 * photo paths.
 */
package com.solvitec.hs.hgc.app.value.audit;

import java.util.ArrayList;
import java.util.List;

public class ValueAuditParam {

  public String declateBatchCode;
  public int reviewType;
  public String reviewExplain;
  public List<String> attachList = new ArrayList<>();
  public String processNodeId;//退回节点id（新流程引擎）
  public String taskId;
}
