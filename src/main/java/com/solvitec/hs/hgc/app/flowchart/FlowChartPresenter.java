/*
 * Presenter for the flow chart screen; it adds no behavior to BasePresenter.
 */
package com.solvitec.hs.hgc.app.flowchart;

import com.solvitec.hs.hgc.base.BasePresenter;

public class FlowChartPresenter extends BasePresenter<IFlowChartView> {

    public FlowChartPresenter() {
    }

}
