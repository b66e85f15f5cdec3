/*
 * One user entry with ids, company, avatar URL, name, type and description, stored as a
 * LitePalSupport record.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 场地检查--用户(表)
 */

public class SCUserTab extends LitePalSupport implements Serializable {

	public int id;						//主键
	/**
	 * userId is the listed person; cUserId below is the user reported by UserMgr when this object
	 * was constructed.
	 */
	public int userId;					//用户ID
	public int companyId;				//单位ID
	public String companyName;			//单位名称
	public String userUrl;				//用户头像地址
	public String userName;				//用户名称
	public int userType;				//用户类型
	public String userDesc;				//用户描述
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();

}
