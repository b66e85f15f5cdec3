/*
 * Request body for an audit submission: the explanation, the review code and the two item ids.
 */
package com.solvitec.hs.hgc.app.designchange.audit;

public class DesignChangeAuditParam {
    public String reviewExplain;
    public int reviewType;
    public String ctDcCompleteId;//完工申报Id
    public String ctDcBudgetId;//预算Id
}
