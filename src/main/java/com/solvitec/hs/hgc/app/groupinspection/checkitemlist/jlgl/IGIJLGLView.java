/*
 * Callbacks the presenter uses to hand the item list, template info and batch info back to the
 * check-item screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jlgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIJLGLView extends BaseView {

    void getListResult(GICheckItemListBean data);

    void getTemplateInfoResult(GITemplateTab data);

    void getBatchInfoResult(GIBatchTab data);

}
