/*
 * Callback that receives the units matching the current building and filter, for display in the
 * list.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectunit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;

import java.util.List;

interface IGISelectUnitView extends BaseView {

    void loadUserInfo(List<GIUnitTab> list);
}
