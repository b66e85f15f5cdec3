/*
 * Request body for one page of the contract start-work list, holding the project id, state code
 * and search text.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import com.solvitec.hs.hgc.common.base.BaseParam;

/**
 * 开工申请-合同开工申请页面列表
 */

public class WorkStartParam extends BaseParam {

	private String pageStatus;
	private String contractInfo;
	private int busProjectId;

	/**
	 * Writes page.pageNum into the page object, which BaseParam must already provide.
	 */
	public WorkStartParam(int pageNum, int busProjectId, String pageStatus, String contractInfo) {
		this.page.pageNum = pageNum;
		this.busProjectId = busProjectId;
		this.pageStatus = pageStatus;
		this.contractInfo = contractInfo;
	}

}
