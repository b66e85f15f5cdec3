/*
 * Callback through which the presenter delivers the loaded deduction levels on the main thread;
 * the list may be empty.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;

import java.util.List;

public interface IGISelectScoreLevelView extends BaseView {

    void getScoreLevelResult(List<GIScoreLevelTab> list);
}
