/*
 * Callbacks through which the presenter hands the screen its results: the check-item list, the
 * template record and the batch record, each delivered on its own.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.wmsg;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIWMSGView extends BaseView {

    void getListResult(TICheckItemListBean bean);

    void getTemplateInfoResult(TITemplateTab tab);

    void getBatchInfoResult(TIBatchTab tab);
}
