/*
 * Callbacks through which a presenter hands loaded data to its screen: the check item list with
 * its scores, a template record and a batch record, each delivered on its own.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIZLFXView extends BaseView {

    void getListResult(TICheckItemListBean result);

    void getTemplateInfoResult(TITemplateTab templateTab);

    void getBatchInfoResult(TIBatchTab templateTab);

}
