/*
 * Approval workflow data returned by getGCMANodeInfo: the business and process ids, the current
 * task, and each approval node with its candidate approvers. Every level is Serializable, so a
 * single ApproverAllNodeListBean can travel in an Intent extra to the approver-picking screen and
 * come back through an event.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeEntity implements Serializable {


	public String businessKey;//	业务Id
	public String processInstanceId;//	流程Id
	public String taskId;//	当前节点Id
	public List<ApproverAllNodeListBean> approverAllNodeList;//审批节点列表

	public static class ApproverAllNodeListBean implements Serializable{

		public String processModelKey;//	流程
		public String processInstanceId;//	流程实例id
		public String processNodeId;//	流程节点id
		public String processNodeName;//	流程节点名称
		public String approverName;//	审批人姓名
		public String createTime;//	创建时间
		public String processStartUserId;//	流程发起人
		public List<ProcessNodeApproverListBean> processNodeApproverList = new ArrayList<>();//审批节点信息
		public static class ProcessNodeApproverListBean implements Serializable{

			public String processNodeApprovalUserId;//	流程节点审批人id
			public String processNodeApprovalUserName;//	流程节点审批人姓名
			public String processNodeIdAndApprovalUserId;//	记录id

			/**
			 * Selection flag written by AppealSelectUserAdapter; after any click at most one
			 * approver in its list is true.
			 */
			public boolean isSelect;
		}
	}
}
