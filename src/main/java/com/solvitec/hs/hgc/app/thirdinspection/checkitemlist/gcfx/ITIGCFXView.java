/*
 * Callback contract a GCFX check-item screen implements so its presenter can hand back one loaded
 * template record, one batch record or one built check-item list; the presenter only calls it
 * after confirming a view is attached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.gcfx;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;

public interface ITIGCFXView extends BaseView {
    
    /**
     * 获取模板信息结果回调
     *
     * @param thirdInspectionTATab    模板信息
     */
    public void getTemplateInfoResult(TITemplateTab thirdInspectionTATab);
    
    /**
     * 获取批次信息结果回调
     *
     * @param thirdInspectBatchTab    批次信息
     */
    public void getBatchInfoResult(TIBatchTab thirdInspectBatchTab);
    
    /**
     * 获取列表结果回调
     *
     * @param checkItemListBean    检查项列表
     */
    public void getListResult(TICheckItemListBean checkItemListBean);
}
