/*
 * Request parameters for the list call: the project id, the page number, the status filter and the
 * search keyword.
 */
package com.solvitec.hs.hgc.app.accounts.list;

import com.solvitec.hs.hgc.common.base.BaseParam;

public class AccountsParam extends BaseParam {
    /**
     * 项目id
     */
    public int busProjectId;

    /**
     * 合同名称
     */
    private String contractInfo;

    /**
     * 审批状态
     */
    private String pageStatus;

    public AccountsParam(int busProjectId, int pageNum, String pageStatus, String keyword) {
        this.busProjectId = busProjectId;
        // Writes into the page object inherited from BaseParam, so that object must already exist
        // when this constructor runs.
        this.page.pageNum = pageNum;
        this.pageStatus = pageStatus;
        // The user's search keyword is sent as contractInfo.
        this.contractInfo = keyword;
    }


}
