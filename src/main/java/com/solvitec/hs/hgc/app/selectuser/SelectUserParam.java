/*
 * Request body for the network user search. It bundles zone, module, company, keyword and
 * contractor-type filters with the project and contract being checked.
 */
package com.solvitec.hs.hgc.app.selectuser;

public class SelectUserParam {
    public Integer selectZon;
    public Integer moudleCode;
    public String  companyId;
    public String keywords;
    public String contractorTypeCode;

    public Integer checkProject;
    public Integer checkBuilding;
    public Integer checkContract;

    /**
     * Argument order differs from field order: checkProject and checkContract come before
     * keywords. checkBuilding has no parameter and is never assigned here, so it stays null.
     */
    public SelectUserParam(Integer selectZon, Integer moudleCode, String companyId,
                           Integer checkProject,
                           Integer checkContract, String keywords, String contractorTypeCode) {
        this.selectZon = selectZon;
        this.moudleCode = moudleCode;
        this.companyId = companyId;
        this.keywords = keywords;

        this.checkProject = checkProject;
        this.checkContract = checkContract;
        this.contractorTypeCode = contractorTypeCode;
    }
}
