/*
 * Pairs each question operation with a fixed int code and a Chinese label, read through getCode
 * and getName.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.bean;

public enum SCQuestionOperateEnum {

	DEFUALT(0, "未识别操作"),
	WCZG(1037561, "完成整改"),
	FY(1037562, "复验"),
	ZF(1037563, "作废问题"),
	XGZGSX(1037564, "修改整改时限"),
	XGFYR(1037566, "修改复验人"),
	XGCSR(1037567, "修改抄送人"),
	XGZRDW(1037568, "修改责任单位"),
	SQYQ(1037569, "申请延期"),
	YQSH(1037570, "延期审核"),
	/**
	 * Declared last, so ordinal order here differs from ascending code order.
	 */
	XGZGR(1037565, "修改整改人");

	SCQuestionOperateEnum(int code, String name) {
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
