/*
 * Callback through which the building picker's presenter hands its matching buildings to the
 * screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectbuilding;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBuildingTab;

import java.util.List;

interface ITISelectBuildingView extends BaseView {
    void loadUserInfo(List<TIBuildingTab> result);

}
