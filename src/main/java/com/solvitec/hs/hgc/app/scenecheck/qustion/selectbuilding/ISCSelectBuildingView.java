/*
 * Contract through which the presenter hands the screen its matching building rows.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;

import java.util.List;

interface ISCSelectBuildingView extends BaseView {
    void loadUserInfo(List<SCBuildingTab> list);
}
