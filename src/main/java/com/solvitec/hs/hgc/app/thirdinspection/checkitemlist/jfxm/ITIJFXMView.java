/*
 * Callback contract through which the presenter hands the check-item list, the template details
 * and the batch details back to the screen, one query result per method.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfxm;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIJFXMView extends BaseView {

    /** 获取检查项列表result */
    void getListResult(TICheckItemListBean result);

    /** 获取模板详情result */
    void getTemplateInfoResult(TITemplateTab result);

    /** 获取批次详情result */
    void getBatchInfoResult(TIBatchTab result);
}
