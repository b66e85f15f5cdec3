package com.solvitec.hs.hgc.app.flowchart;

import android.content.Context;
import android.content.Intent;

public class FLowChartJumpUtils {

    /**
     * 预览流程图
     * @param context
     * @param chartData
     */
    public static void jumpToFlowChartActivity(Context context, FlowChartEntity chartData) {
        // Any exception here is dropped, so a failed start leaves the caller on its current
        // screen.
        try {
            Intent intent = new Intent(context, FlowChartActivity.class);
            intent.putExtra("flow_chart", chartData);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
