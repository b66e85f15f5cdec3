package com.solvitec.hs.hgc.app.flowchart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FLowChartJumpUtils {

    /**
     * 预览流程图
     * @param context
     * @param chartData
     */
    public static void jumpToFlowChartActivity(Context context, FlowChartEntity chartData) {
        // Any exception here is caught and logged, so a failed start leaves the caller on its
        // current screen.
        try {
            Intent intent = new Intent(context, FlowChartActivity.class);
            intent.putExtra("flow_chart", chartData);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("FLowChartJumpUtils", "jumpToFlowChartActivity failed", e);
        }
    }
}
