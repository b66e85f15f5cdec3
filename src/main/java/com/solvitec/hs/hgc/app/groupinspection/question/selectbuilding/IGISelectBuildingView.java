/*
 * Single callback through which the building presenter returns its search results.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBuildingTab;

import java.util.List;

interface IGISelectBuildingView extends BaseView {
    void loadUserInfo(List<GIBuildingTab> data);
}
