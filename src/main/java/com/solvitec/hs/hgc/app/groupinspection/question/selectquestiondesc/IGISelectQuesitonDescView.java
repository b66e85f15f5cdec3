/*
 * Callbacks the presenter uses to deliver the filtered standard list and the rows matching the
 * preselected ids to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

interface IGISelectQuesitonDescView extends BaseView {
    void requestDataResult(List<GIEductionStandardTab> list);

    void getSelectTabsResult(List<GIEductionStandardTab> list);
}
