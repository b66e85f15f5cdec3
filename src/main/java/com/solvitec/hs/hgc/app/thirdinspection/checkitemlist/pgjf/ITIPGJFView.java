/*
 * Declares the callbacks through which the PGJF check-item screen receives the item list, the
 * template row and the batch row once each query finishes.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.pgjf;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIPGJFView extends BaseView {
    void getListResult(TICheckItemListBean bean);

    void getTemplateInfoResult(TITemplateTab templateTab);

    void getBatchInfoResult(TIBatchTab batchTab);
}
