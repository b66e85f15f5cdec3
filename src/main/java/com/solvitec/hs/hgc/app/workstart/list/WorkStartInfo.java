/*
 * One row of either start-work list. The presenter sets isContract to true for contract-list rows,
 * and node rows keep false, which decides the labels and the detail screen that opens.
 */
package com.solvitec.hs.hgc.app.workstart.list;

public class WorkStartInfo {
    public String contractName;
    public String contractNodeName;
    public long contractNodePlanBegin;
    public long actualBeginTime;
    public long applyStatusTime;
    public int applyStatus;
    public String applyStatusName;
    public String ctNodeStartApplyId;
    public String contractNodeContent;
    public boolean isContract = false;
}
