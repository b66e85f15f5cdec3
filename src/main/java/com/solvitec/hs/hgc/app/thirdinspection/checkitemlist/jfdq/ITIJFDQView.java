/*
 * Contract through which the presenter hands the check item list, the template record and the
 * batch record back to the screen that shows them.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfdq;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIJFDQView extends BaseView {
    void getListResult(TICheckItemListBean bean);

    void getTemplateInfoResult(TITemplateTab templateTab);

    void getBatchInfoResult(TIBatchTab batchTab);
}
