/*
 * Callbacks through which the presenter hands the safety check list, the template details and the
 * batch details back to the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.aqsc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIAQSCView extends BaseView {
    void getListResult(TICheckItemListBean data);
    void getTemplateInfoResult(TITemplateTab data);
    void getBatchInfoResult(TIBatchTab data);
}
