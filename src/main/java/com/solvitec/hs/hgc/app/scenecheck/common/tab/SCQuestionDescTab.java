/*
 * One question description under a check item, linking the question id to the check item id and a
 * name, as a LitePalSupport record for the current user and project.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--检查项问题描述(表)
 */

public class SCQuestionDescTab extends LitePalSupport implements Serializable {

	public int id;						//主键
	public int busCheckItemQuestionId;	//问题项ID
	public int busCheckItemId;			//检查项项ID
	public String checkItemQuestionName;//检查项问题描述名称
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();

}
