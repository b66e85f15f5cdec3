/*
 * Carries the project ID and plan-name filter that the presenter sends as the body of the
 * plan-list request.
 */
package com.solvitec.hs.hgc.app.showplan.list;

public class GetShowPlanListParam {
    public String busProjectId;//项目ID
    public String modelPlanName;//计划名称

    public GetShowPlanListParam(String busProjectId, String modelPlanName) {
        this.busProjectId = busProjectId;
        this.modelPlanName = modelPlanName;
    }
}
