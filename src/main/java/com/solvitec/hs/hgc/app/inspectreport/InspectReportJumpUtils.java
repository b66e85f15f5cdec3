/*
 * Static helpers that open the inspection-report screens: the report list, a report's detail, its
 * question list and the audit screen. Each one builds an explicit Intent for the target activity,
 * attaches the report id under "qaInspectReportId" (every jump but the list one), and starts it
 * from the given context. The extra keys here must match the names the receiving activity reads;
 * the audit screen reads "auditpass", "qaInspectReportId" and "task_id" exactly as spelled below.
 */
package com.solvitec.hs.hgc.app.inspectreport;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.inspectreport.audit.InspectReportAuditActivity;
import com.solvitec.hs.hgc.app.inspectreport.detail.InspectReportDetailActivity;
import com.solvitec.hs.hgc.app.inspectreport.detail.question.IRQuestionListActivity;
import com.solvitec.hs.hgc.app.inspectreport.list.InspectReportListActivity;

/**
 * InspectReport跳转
 */
public class InspectReportJumpUtils {

    /**质量巡检进入列表页*/
    public static void jumpToInspectReportListActivity(Context context) {
        // Any exception from building or starting the intent is caught and logged, so a failed
        // jump leaves the user on the current screen with no message.
        try {
            Intent intent = new Intent(context, InspectReportListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("InspectReportJumpUtils", "jumpToInspectReportListActivity failed", e);
        }
    }

    /**进入报告详情*/
    public static void jumpToInspectReportDetailActivity(Context context, int qaInspectReportId) {
        try {
            Intent intent = new Intent(context, InspectReportDetailActivity.class);
            // The id goes in as an int extra, so the receiver has to read it with getIntExtra
            // under this same key.
            intent.putExtra("qaInspectReportId", qaInspectReportId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("InspectReportJumpUtils", "jumpToInspectReportDetailActivity failed", e);
        }
    }

    /**进入问题列表*/
    public static void jumpToIRQuestionListActivity(Context context, int qaInspectReportId) {
        try {
            Intent intent = new Intent(context, IRQuestionListActivity.class);
            intent.putExtra("qaInspectReportId", qaInspectReportId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("InspectReportJumpUtils", "jumpToIRQuestionListActivity failed", e);
        }
    }

    /**进入审批*/
    public static void jumpToInspectReportAuditActivity(Context context, boolean isPass, int qaInspectReportId, String taskId) {
        try {
            Intent intent = new Intent(context, InspectReportAuditActivity.class);
            // The audit screen uses this flag to choose its mode: true hides the return-step row
            // and sends review status 1131504, while false shows the row and sends 1131503.
            intent.putExtra("auditpass", isPass);
            intent.putExtra("qaInspectReportId", qaInspectReportId);
            // The audit screen's getData reports invalid input when this task id is null or empty,
            // or when the report id is 0.
            intent.putExtra("task_id", taskId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("InspectReportJumpUtils", "jumpToInspectReportAuditActivity failed", e);
        }
    }

}
