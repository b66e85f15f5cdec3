/*
 * View contract for the apply-detail fragment: the presenter delivers the tasks matching an
 * engineeringCheckId through loadResult, which may receive an empty list.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail.apply;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;

import java.util.List;

interface IEGApplyDetaillView extends BaseView {

    void loadResult(List<EGengineeringTaskTab> taskTabList);
}
