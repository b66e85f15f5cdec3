/*
 * Stores one building of a group, keyed by a String building id, as a LitePalSupport record
 * stamped with the constructing user and project.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class SCBuildingTab extends LitePalSupport implements Serializable {

	public int id;                          //主键
	public int busProjectParaId;            //组团ID
	/**
	 * A String id, whereas the group id is an int.
	 */
	public String busBuildingId;            //楼栋ID
	public String buildingFullName;         //楼栋全称
	public String buildingName;             //楼栋名称
	public int buildingType;                // 楼栋类型
	public int cUserId = UserMgr.getInstance().getUserId();
	public int cProjectId = UserMgr.getInstance().getProjectId();
}
