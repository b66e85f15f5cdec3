/*
 * Callbacks through which GIWMSGPresenter hands its three query results back to the screen, on the
 * main thread.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.wmsg;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

/**
 * 三方巡检-检查项列表
 */

public interface IGIWMSGView extends BaseView {

    void getListResult(GICheckItemListBean giCheckItemListBean);

    void getTemplateInfoResult(GITemplateTab templateTab);

    void getBatchInfoResult(GIBatchTab tab);
}
