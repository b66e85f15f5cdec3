/*
 * Callbacks through which the presenter returns the item list, the first matching template row and
 * the first matching batch row to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zbgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIZBGLView extends BaseView {
    void getListResult(GICheckItemListBean dataResult);

    void getTemplateInfoResult(GITemplateTab templateTab);

    void getBatchInfoResult(GIBatchTab tab);
}
