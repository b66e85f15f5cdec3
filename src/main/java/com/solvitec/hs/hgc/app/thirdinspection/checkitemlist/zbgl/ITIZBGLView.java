/*
 * Callbacks through which the presenter hands loaded results to the screen: the check-item list
 * with its score data, one template record and one batch record.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zbgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIZBGLView extends BaseView {

    void getListResult(TICheckItemListBean publicBean);

    void getTemplateInfoResult(TITemplateTab tab);

    void getBatchInfoResult(TIBatchTab tab);
}
