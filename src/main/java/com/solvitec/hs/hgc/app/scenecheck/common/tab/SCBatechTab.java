/*
 * Describes one inspection sub-batch as a record extending LitePalSupport, with its group, name,
 * creator, rectification limit, closed flag and flags for the current user's role.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class SCBatechTab extends LitePalSupport implements Serializable {

	public int id;                          // 主键
	public int ckSceneInspectBatchId;       // 子批次ID
	public int busProjectParaId;            // 组团ID
	public String paramName;                // 组团名称
	public String batchName;                // 子批次名称
	public long batchCreateTime;            // 子批次创建时间
	public String batchCreateUserName;      // 子批次创建人
	public int remadeDayLimit;              // 整改时限
	public String batchCreateUserDesc;      // 用户描述
	public boolean inspectUserFlag;         // 是否检查人
	public int closeFlag;                   // 关闭标志
	public boolean copyUserFlag;       		// 抄送人标志
	/**
	 * Both owner fields are filled from UserMgr when the object is constructed, so later user or
	 * project changes do not update existing instances.
	 */
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();
}
