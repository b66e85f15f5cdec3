/*
 * Request body RoutineStandPresenter sends for both storing and submitting; all fields are public,
 * and approveIds starts as an empty list rather than null.
 */
package com.solvitec.hs.hgc.app.routine.stand;

import java.util.ArrayList;
import java.util.List;

public class RoutineStandParam {
    public List<Integer> approveIds = new ArrayList<>();
    public String spWorkRecordId;
    public String beginTime;
    public String endTime;
    public String partProcedure;
    public String partProcedureSituation;
    public String problemHandling;
    public String unit;
    public String workNo;
    public String busProjectId;

}
