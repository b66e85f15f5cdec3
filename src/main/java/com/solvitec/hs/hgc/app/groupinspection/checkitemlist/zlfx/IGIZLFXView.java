/*
 * Callbacks through which GIZLFXPresenter hands the template row, the batch row and the checklist
 * to the screen while the view is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zlfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIZLFXView extends BaseView {

    void getTemplateInfoResult(GITemplateTab templateTab);

    void getBatchInfoResult(GIBatchTab tab);

    void getListResult(GICheckItemListBean bean);

}
