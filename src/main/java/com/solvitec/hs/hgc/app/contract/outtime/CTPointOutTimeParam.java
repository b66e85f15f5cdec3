/*
 * Request body for the overdue-exemption submission, filled by the activity, then sent by the
 * presenter after any attachment upload rewrites attachList.
 */
package com.solvitec.hs.hgc.app.contract.outtime;

import java.util.List;

public class CTPointOutTimeParam {

    public int ctNodeId;
    public int overdueDay;
    public String overdueExplain;
    public int applyReliefFlag;
    public int applyReliefDay;
    public String applyReason;
    public List<String> attachList;
    public List<Integer> examineList;
    public List<Integer> ccList;

}
