package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfxm;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;

/**
 * Callbacks from GIJFXMPresenter. Each is called only while the presenter still has a view
 * attached.
 */
public interface IGIJFXMView extends BaseView {

    /** 获取检查项列表result */
    void getListResult(GICheckItemListBean result);

    /** 获取模板详情result */
    void getTemplateInfoResult(GITemplateTab result);

    /** 获取批次详情result */
    void getBatchInfoResult(GIBatchTab result);
}
