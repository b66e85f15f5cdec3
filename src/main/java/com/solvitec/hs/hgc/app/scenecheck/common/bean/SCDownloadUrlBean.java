/*
 * Holds one value per named data category, plus an update timestamp, a project id and a resource
 * URL, as plain public fields with no logic.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.bean;

public class SCDownloadUrlBean {

	/**
	 * Primitive long, so an unset value reads as 0.
	 */
	public long updateTime;
	public String busBuildingFloor;
	public String busBuildingRoom;
	public String busBuildingUnit;
	public String busCheckItem;
	public String busCheckItemQuestion;
	public String busCheckPicture;
	public String busBuilding;
	public String busContractor;
	public String busUser;
	public String questionFlow;
	public String questionOrder;
	public String ckSceneInspectBatch;
	public String busProjectPara;
	public int busProjectId;

	//场地检查-附件上传资源地址
	public String resourceHttpUrl;
}
