/*
 * One row of the completion list. The adapter shows its names and times and picks a badge from
 * completeStatus, and the list screen opens the detail by ctCompleteId.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

public class WorkCompleteInfo {


    public String ctCode;
    public int ctCompleteId;
    public String formTime;
    public String contractName;
    public String projectName;

    public long   applyStatusTime;
    public String applyCheckTime;
    public int    completeStatus;
    public String completeStatusName;
    public String contractPlanTime;
    public String contractAcutalTime;
}
