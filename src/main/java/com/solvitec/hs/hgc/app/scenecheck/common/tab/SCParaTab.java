/*
 * One group (parameter table) row holding its id, its name and whether modification is allowed,
 * stored as a LitePalSupport record scoped to the constructing user and project.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--参数表（组团）
 */

public class SCParaTab extends LitePalSupport implements Serializable {

	public int id;                                //主键
	public int busProjectParaId;		          //组团ID（参数表ID）
	public String projectParaName;		          //组团名称（参数表名称（参数表编码））
	public boolean isAllowModify;				  // 是否允许修改
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();
}
