/*
 * Callbacks from the detail presenter for the detail data, the flow chart data and a successful
 * delete, which carries no data.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;

public interface IGCMADetailView extends BaseView {
    void requestDataResult(GCMADetailEntity entity);

    void getProcessInfoResult(FlowChartEntity entity);

    void deleteResult();
}
