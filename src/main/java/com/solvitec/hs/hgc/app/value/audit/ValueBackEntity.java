/*
 * One node an audit can be returned to, with its id and name.
 */
package com.solvitec.hs.hgc.app.value.audit;

public class ValueBackEntity {
  public String processNodeId;//节点id
  public String processNodeName;//节点名
}
