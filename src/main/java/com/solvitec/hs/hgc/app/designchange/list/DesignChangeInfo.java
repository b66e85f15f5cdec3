/*
 * One design-change list row with fields for both the completion form and the budget form; the
 * adapter and the list screen pick which name, status and id to use.
 */
package com.solvitec.hs.hgc.app.designchange.list;

public class DesignChangeInfo {

    public int changeBudgetStatusCode;
    public String contractName;
    public String ctDcBudgetId;
    public String ctDcCompleteId;
    public String dcBudgetCode;
    public String dcBudgetName;
    public String dcCompleteCode;
    public String dcCompleteName;
    public int dcCompleteStatusCode;
    public String dcCompleteStatusName;
    public String projectName;
    public String returnNumber;
    public long syncTime;
}
