/*
 * Callbacks through which the height-measurement screen receives parameter lists, save outcomes
 * and record-deletion results.
 */
package com.solvitec.hs.hgc.app.measure.apply.height;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureParaTab;

import java.util.List;

interface IMeasureApplyHeightView extends BaseView {

    void loadParaInfoResult(List<MeasureParaTab> list);

    void saveTaskResult(boolean success, Boolean b);

    void deleteRecordsResult(Boolean result, String message);
}
