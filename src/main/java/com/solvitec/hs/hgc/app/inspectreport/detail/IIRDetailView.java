/*
 * Callbacks the detail presenter uses to deliver the report detail and its approval flow chart.
 */
package com.solvitec.hs.hgc.app.inspectreport.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;

/**
 * 质量巡检报告-详情
 */
public interface IIRDetailView extends BaseView {

    void requestDetailResult(IRDetailEntity data);
    void getProcessInfoResult(FlowChartEntity data);

}
