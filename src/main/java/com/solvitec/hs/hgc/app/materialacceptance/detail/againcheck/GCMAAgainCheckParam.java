/*
 * Request body for a repeat inspection, filled by the activity on submit; the presenter replaces
 * witnessAttachList after uploading the files.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck;

import java.util.List;

public class GCMAAgainCheckParam {
    public String materialAcceptanceId;
    public String testingUnit;
    public String checkTime;
    public String checkPerson;
    public String checkNum;
    public String checkExplain;
    public boolean witnessFlag;
    public List<String> witnessAttachList;
}
