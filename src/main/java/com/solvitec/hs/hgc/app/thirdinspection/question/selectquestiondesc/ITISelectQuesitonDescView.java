/*
 * Callbacks the presenter uses to give the activity the standard tabs that match a search and the
 * tabs selected earlier.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectquestiondesc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

interface ITISelectQuesitonDescView extends BaseView {
    void requestDataResult(List<TIEductionStandardTab> dataList);

    void getSelectTabsResult(List<TIEductionStandardTab> changeTabs);
}
