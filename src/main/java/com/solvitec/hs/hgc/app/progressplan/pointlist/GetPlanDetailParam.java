/*
 * Carries the project id and plan id that together pick one plan whose details are requested.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

public class GetPlanDetailParam {

    private int busProjectId;
    private String planId;

    public GetPlanDetailParam(int busProjectId, String planId) {
        this.busProjectId = busProjectId;
        this.planId = planId;
    }
}
