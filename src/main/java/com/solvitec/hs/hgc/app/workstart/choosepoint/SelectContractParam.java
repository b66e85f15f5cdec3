/*
 * Query for contracts within one project, filtered by code or name text.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

public class SelectContractParam {
    //项目Id
    public int busProjectId;
    //查询内容：合同code、合同名称
    public String contractInfo;

    public SelectContractParam(int busProjectId,String contractInfo){
        this.busProjectId=busProjectId;
        this.contractInfo=contractInfo;
    }
}
