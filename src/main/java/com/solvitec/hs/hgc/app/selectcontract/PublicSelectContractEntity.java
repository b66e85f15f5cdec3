package com.solvitec.hs.hgc.app.selectcontract;

/**
 * 合同实体
 */

public class PublicSelectContractEntity {

    /**
     * 业务合同id
     */
    public String ctContractId;
    /**
     * 合同编号
     */
    public String contractCode;
    /**
     * 合同名称
     */
    public String contractName;
}
