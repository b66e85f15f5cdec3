/*
 * Contract through which the presenter hands back the loaded check item list, the first matching
 * template record and the batch record for display.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jlgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIJLGLView extends BaseView {
    /**
     * Receives the list bean built for the current batch, template and search keyword.
     */
    void getListResult(TICheckItemListBean checkItemListBean);

    /*获取模板信息结果返回*/
    void getTemplateInfoResult(TITemplateTab templateTab);

    /*获取批次*/
    void getBatchInfoResult(TIBatchTab tiBatchTab);

}
