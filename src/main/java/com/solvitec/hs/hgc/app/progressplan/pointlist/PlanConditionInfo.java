/*
 * Completion summary of one plan: finished and total node counts plus the level tabs to show.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import com.solvitec.hs.hgc.app.progressplan.common.tabview.PlanTabViewBean;

import java.util.List;

public class PlanConditionInfo {

    public List<PlanTabViewBean> nodeLevelList;
    public int nodeFinishCount;
    public int nodeTotalCount;

}
