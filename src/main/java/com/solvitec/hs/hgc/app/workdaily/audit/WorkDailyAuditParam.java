/*
 * Audit request filled by WorkDailyAuditActivity and passed whole to the submit API call.
 */
package com.solvitec.hs.hgc.app.workdaily.audit;

import java.util.ArrayList;
import java.util.List;

public class WorkDailyAuditParam {
    public List<Integer> cmDayReportId = new ArrayList<>();
    public String reviewExplain;
    public int reviewStatus;
    public List<String> attachList;
}
