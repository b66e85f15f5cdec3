/*
 * Callback contract that an AQSC check-item screen implements. Its presenter uses it to deliver
 * the check-item list, the first matching template row and the first matching batch row.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.aqsc;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

public interface IGIAQSCView extends BaseView {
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
