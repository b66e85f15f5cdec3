/*
 * View contract for the plan list, which receives the fetched plans in one callback.
 */
package com.solvitec.hs.hgc.app.progressplan.planlist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;

import java.util.List;

public interface IPlanListView extends BaseView {
    void requestDataResult(List<PlanInfo> dataResult);
}
