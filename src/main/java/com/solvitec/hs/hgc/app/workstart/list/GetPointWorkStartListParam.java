/*
 * Request body for one page of the node start-work list, filtered by project, state code and
 * search text.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import com.solvitec.hs.hgc.common.base.BaseParam;

/**
 * 开工申请-节点开工申请页面列表
 */

public class GetPointWorkStartListParam extends BaseParam {

	public String pageStatus;
	public String contractInfo;
	private int busProjectId;

	/**
	 * Writes into the inherited page object, so BaseParam must already have created it.
	 */
	public GetPointWorkStartListParam(int pageNum, int busProjectId, String pageStatus, String contractInfo) {
		this.page.pageNum = pageNum;
		this.busProjectId = busProjectId;
		this.pageStatus = pageStatus;
		this.contractInfo = contractInfo;
	}

}
