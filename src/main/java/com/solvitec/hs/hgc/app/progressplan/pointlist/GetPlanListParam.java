/*
 * Bundles a page number with project, plan and node-level ids into one paged request, using the
 * paging object that BaseParam supplies.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import com.solvitec.hs.hgc.common.base.BaseParam;

public class GetPlanListParam extends BaseParam {

    public int busProjectId;
    public String planId;
    public int nodeLevelId;

    public GetPlanListParam(int pageNo, int projectId, String planId, int nodeLevelId) {
        // page comes from BaseParam; only its page number is set here.
        page.pageNum = pageNo;
        this.busProjectId = projectId;
        this.planId = planId;
        this.nodeLevelId = nodeLevelId;
    }
}
