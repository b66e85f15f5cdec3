package com.solvitec.hs.hgc.app.routine.supervisionreport;

import com.cg.baseproject.base.BaseView;

/**
 * @function: 定义监理报告view
 */

public interface IReportView extends BaseView {
    //请求数据
    void requestDataResult(boolean isRefresh , ReportEntity entity);
}
