/*
 * Callbacks the presenter uses to deliver the template, the check-item list and the batch to the
 * screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.pgjf;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIPGJFView extends BaseView {
    void getTemplateInfoResult(GITemplateTab bean);
    void getListResult(GICheckItemListBean bean);
    void getBatchInfoResult(GIBatchTab bean);
}
