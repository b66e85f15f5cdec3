/*
 * Callback the presenter invokes once the report is saved.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport;

import com.cg.baseproject.base.BaseView;

/**
 * 材料验收模块，上传送检报告返回结果界面
 */
public interface IGCMASendReportView extends BaseView {

    void saveResult();
}
