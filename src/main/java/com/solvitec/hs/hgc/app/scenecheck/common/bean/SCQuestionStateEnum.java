/*
 * Pairs each question state with a fixed int code and a Chinese label;
 * SCQuestionFlowTab.orderProgressCode lists the same codes as text.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.bean;

public enum  SCQuestionStateEnum {

	CG(103, "草稿"),
	DZG(1037531, "待整改"),
	DFY(1037532, "待复验"),
	YWC(1037533, "已通过"),
	YTH(1037534, "已退回"),
	YZF(1037535, "已作废");

	SCQuestionStateEnum(int code, String name){
		this.code = code;
		this.name = name;
	}

	private int code;
	private String name;

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
