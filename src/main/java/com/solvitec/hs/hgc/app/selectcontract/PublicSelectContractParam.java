/*
 * Request body for the contract list; a blank keyword leaves the search unfiltered.
 */
package com.solvitec.hs.hgc.app.selectcontract;

public class PublicSelectContractParam {

    /**
     * 合同ID
     */
    public String busContractId;
    /**
     * 工程ID
     */
    public String busProjectId;
    /**
     * true:根据用户权限取合同
     */
    public boolean checkUserFlag;
    public String keyword;
}
