/*
 * Request body for one page of the contract list: the status code, project id, search keyword as
 * queryCode, and the page number written into the page object inherited from BaseParam.
 */
package com.solvitec.hs.hgc.app.contract.list;

import com.solvitec.hs.hgc.common.base.BaseParam;

public class GetContractListParam extends BaseParam {

    public GetContractListParam(String stateCode, int projectId, String keyword, int pageNum) {
        this.contractStatus = stateCode;
        this.busProjectId = projectId;
        this.queryCode = keyword;
        this.page.pageNum = pageNum;
    }

    /**
     * contractStatus : 1014201
     * busProjectId : 1216
     * queryCode :
     * page : {"pageNum":1}
     */

    private String contractStatus;
    private int busProjectId;
    private String queryCode;

}
