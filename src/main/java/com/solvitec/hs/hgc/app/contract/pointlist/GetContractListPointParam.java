/*
 * Request parameters for a contract list query: contract status, project id, query code, and a
 * page number stored on the inherited page object.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import com.solvitec.hs.hgc.common.base.BaseParam;

public class GetContractListPointParam extends BaseParam {

    private int contractStatus;
    private int busProjectId;
    private String queryCode;


    public GetContractListPointParam(int contractStatus,int busProjectId,String queryCode,int pageNum){
        this.contractStatus=contractStatus;
        this.busProjectId=busProjectId;
        this.queryCode=queryCode;
        page.pageNum=pageNum;
    }
}
