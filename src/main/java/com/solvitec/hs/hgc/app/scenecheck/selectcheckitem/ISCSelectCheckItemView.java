/*
 * View contract through which the presenter hands one loaded level of check items back to the
 * screen for display.
 */
package com.solvitec.hs.hgc.app.scenecheck.selectcheckitem;

import com.cg.baseproject.base.BaseView;

import java.util.List;

interface ISCSelectCheckItemView extends BaseView {

    void loadResult(List<SelectCheckItemInfo> list);
}
