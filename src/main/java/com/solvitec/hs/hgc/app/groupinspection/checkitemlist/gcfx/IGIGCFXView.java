/*
 * Callback contract that the GCFX check-item screen implements. GIGCFXPresenter uses it to deliver
 * the built check-item list, the first matching template row and the first matching batch row.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.gcfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIGCFXView extends BaseView {
    /**
     * 获取检查项列表结果回调方法
     * @param beans
     */
    public void getListResult(GICheckItemListBean beans);

    /**
     * 获取模板信息
     * @param tab
     */
    public void getTemplateInfoResult(GITemplateTab tab);

    /**
     * 获取批次信息
     * @param tab
     */
    public void getBatchInfoResult(GIBatchTab tab);
}
