/*
 * Contract the unit selection screen implements to receive the units found by its presenter.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;

import java.util.List;

interface ISCSelectUnitView extends BaseView {

    void loadUserInfo(List<SCUnitTab> list);
}
