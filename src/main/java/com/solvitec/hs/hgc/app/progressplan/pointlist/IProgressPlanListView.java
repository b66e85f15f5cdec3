/*
 * Callbacks the point list screen implements to receive three results: a page of plan points, the
 * project's plans, and one plan's completion summary.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;

import java.util.List;

interface IProgressPlanListView extends BaseView {


    void requestPointListResult(boolean isClean, ProgressListEntity planInfo);

    void requestPlanListResult(List<PlanInfo> planInfo);

    void requestPlanConditionResult(PlanConditionInfo planInfo);
}
