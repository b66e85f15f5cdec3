/*
 * Carries the supervisor check form that SupervisorCheckPresenter posts to the server. It holds
 * the verification and witness-test flags, text fields, two attachment path lists and the chosen
 * examiners. After a successful upload the presenter replaces both attachment lists in place
 * before posting this object.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

import java.util.ArrayList;
import java.util.List;

public class GCMASupervisorCheckParam {

	public String processInstanceId;//节点id
	public String materialAcceptanceId;//详情id
	/**
	 * 是否发起验证
	 */
	public Boolean needCheckFlag;
	public String testingUnit;//检测单位
	public String checkNum;//验证编号
	/**
	 * 是否发起见证试验
	 */
	public Boolean witnessFlag;
	/**
	 * 是否可接受
	 */
	public Boolean acceptanceQualifiedFlag;
	public String checkPerson;//验证人
	public String checkTime;//验证时间
	public String checkExplain;//验证说明
	public String acceptanceExplain;//验收说明
	public List<String> witnessAttachList;//见证试验附件
	public List<String> attachList;//附件

	public String taskId;

	public List<NodeEntity.ApproverAllNodeListBean> examinerList = new ArrayList<>();
}
