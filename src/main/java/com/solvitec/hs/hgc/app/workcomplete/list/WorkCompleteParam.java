/*
 * The request body for one page of the completion list: the project id, the page number, the tab's
 * status code and the search keyword.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

import com.solvitec.hs.hgc.common.base.BaseParam;

public class WorkCompleteParam extends BaseParam {
    public int busProjectId;
    private String pageStatus;
    private String contractInfo;

    public WorkCompleteParam(int busProjectId,int pageNum, String pageStatus, String contractInfo) {
        this.busProjectId = busProjectId;
        // page is inherited from BaseParam; only its page number is set here.
        page.pageNum = pageNum;
        this.pageStatus = pageStatus;
        this.contractInfo = contractInfo;
    }
}
