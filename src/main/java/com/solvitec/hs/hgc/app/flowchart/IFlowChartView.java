/*
 * View contract for the flow chart screen; it declares nothing beyond BaseView.
 */
package com.solvitec.hs.hgc.app.flowchart;

import com.cg.baseproject.base.BaseView;

public interface IFlowChartView extends BaseView {

}
