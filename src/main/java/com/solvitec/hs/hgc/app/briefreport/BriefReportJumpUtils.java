/*
 * Static helpers that open the brief report list screen or the single report detail screen from
 * any Context. Each helper builds an explicit Intent. Any exception from building or starting it
 * is caught and logged under the tag BriefReportJumpUtils, so the caller never sees it.
 */
package com.solvitec.hs.hgc.app.briefreport;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.briefreport.detail.ReportDetailActivity;
import com.solvitec.hs.hgc.app.briefreport.list.BriefReportActivity;

public class BriefReportJumpUtils {

    /**
     * 跳转快报列表界面
     */
    public static void jumpToBriefReportActivity(Context context){
        try {
            Intent intent = new Intent(context, BriefReportActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BriefReportJumpUtils", "jumpToBriefReportActivity failed", e);
        }
    }

    /**
     * 跳转快报详情界面
     */
    public static void jumpToReportDetailActivity(Context context, String id){
        try {
            Intent intent = new Intent(context, ReportDetailActivity.class);
            // ReportDetailActivity reads the ID back with getStringExtra under the same "Data" key
            // and returns false from getData when it is empty, so both sides must keep this key in
            // step.
            intent.putExtra("Data", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BriefReportJumpUtils", "jumpToReportDetailActivity failed", e);
        }
    }

}
