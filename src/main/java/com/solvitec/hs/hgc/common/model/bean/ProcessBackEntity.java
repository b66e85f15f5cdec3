/*
 * Serializable pair of a node id and its display name, both strings.
 */
package com.solvitec.hs.hgc.common.model.bean;

import java.io.Serializable;

/**
 * 审批退回时可选的流程节点
 */
public class ProcessBackEntity implements Serializable {
    public String processNodeId;
    public String processNodeName;
}
