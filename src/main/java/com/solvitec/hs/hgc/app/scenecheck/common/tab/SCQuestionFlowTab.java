/*
 * One question workflow step, with its progress state, role, action code and key-node flag, stored
 * as a LitePalSupport record for the current user and project.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--问题流程(表)
 */

public class SCQuestionFlowTab extends LitePalSupport implements Serializable {

	public int id;                      //主键
	/**
	 * Stored as a String, so matching SCQuestionStateEnum needs its int code converted to text.
	 */
	public String orderProgressCode;    // 问题顺序号状态码 103：草稿；1037531：待整改；1037532：待复验；1037533：已通过；1037534：已退回；1037535：已作废
	public String orderRoleCode;        // 问题角色码
	public int orderActionCode;         // 问题操作码
	public boolean keyFlag;             // 是否关键节点
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();

}
