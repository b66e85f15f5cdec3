/*
 * Callback contract through which the score-level presenter hands the loaded list of score levels
 * back to its screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;

import java.util.List;

public interface ITIScoreLevelListView extends BaseView {
    void getScoreLevelResult(List<TIScoreLevelTab> scoreLevelList);
}
