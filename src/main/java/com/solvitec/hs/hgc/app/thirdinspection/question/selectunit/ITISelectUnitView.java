/*
 * Callback through which the unit presenter returns the units found for a building and keyword.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectunit;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;

import java.util.List;

interface ITISelectUnitView extends BaseView {
    void loadUserInfo(List<TIUnitTab> dataList);
}
