/*
 * Callback through which the presenter hands the loaded score levels to the screen, on the main
 * thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkscorelevel;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;

import java.util.List;

/**
 * 集团巡检-扣分等级列表IView
 */
public interface IGIScoreLevelListView extends BaseView {
    void getScoreLevelResult(List<GIScoreLevelTab> datas);
}
