/*
 * Holds the purchase-order data returned by the base-info request, which the activity copies field
 * by field into its base, product, plan, provider and worker cards without converting any value.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail;

public class DetailBaseInfoEntity {
    public String supplyNo;
    public String busProjectName;
    public String busConstractoName;
    public String constructionName;
    public String tradingTime;
    public String planName;
    public String budgetName;
    public String planNo;
    public String planBatch;
    public String budgetNo;
    public String contractName;
    public String baseContractId;
    public String baseContractName;
    public String linkMan;
    public String linkPhone;
    public String tradingLocation;
}
