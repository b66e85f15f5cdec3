/*
 * Results the JFDQ presenter hands to its screen: the template and batch callbacks receive the
 * first matching row only when one exists, and the list callback receives the full check-item
 * bean.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfdq;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIJFDQView extends BaseView {
    void getTemplateInfoResult(GITemplateTab tab);

    void getListResult(GICheckItemListBean bean);

    void getBatchInfoResult(GIBatchTab batchTab);
}
