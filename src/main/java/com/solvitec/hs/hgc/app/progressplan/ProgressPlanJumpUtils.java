/*
 * Static helpers that open the progress-plan screens with explicit intents, passing ids and node
 * data as extras. The methods share no state. Each extra key is a plain string, so the receiving
 * activity must read the same spelling; PlanAuditActivity, for example, reads "node_id" with a
 * default of 0.
 */
package com.solvitec.hs.hgc.app.progressplan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.progressplan.audit.PlanAuditActivity;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.app.progressplan.detail.PlanPointDetailActivity;
import com.solvitec.hs.hgc.app.progressplan.planlist.PlanListActivity;
import com.solvitec.hs.hgc.app.progressplan.pointlist.PlanPointListActivity;
import com.solvitec.hs.hgc.app.progressplan.report.PlanReportActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Each method starts an explicit intent. Any exception is caught and logged, so a failed start
 * gives the caller no signal.
 */
public class ProgressPlanJumpUtils {

    /**
     * Passes the project id under "project_id". If the Context is not an Activity and
     * FLAG_ACTIVITY_NEW_TASK is not set, startActivity can throw, and that lands in the catch like
     * any other failure.
     */
    public static void jumpToProgressListActivity(Context context, int projectId) {
        try {
            Intent intent = new Intent(context, PlanPointListActivity.class);
            intent.putExtra("project_id", projectId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProgressPlanJumpUtils", "jumpToProgressListActivity failed", e);
        }
    }

    /**
     * Uses the same "node_id" key as the audit jump.
     */
    public static void jumpToPlanPointDetailActivity(Context context, int nodeId) {
        try {
            Intent intent = new Intent(context, PlanPointDetailActivity.class);
            intent.putExtra("node_id", nodeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProgressPlanJumpUtils", "jumpToPlanPointDetailActivity failed", e);
        }
    }

    /**
     * Opens the plan list with no extras.
     */
    public static void jumpToPlanListActivity(Context context) {
        try {
            Intent intent = new Intent(context, PlanListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProgressPlanJumpUtils", "jumpToPlanListActivity failed", e);
        }
    }

    /**
     * Keys mix snake case (node_id, node_name, node_time) with camel case (reportType,
     * isCanReportComplete), so the report screen must read each one exactly as written here.
     * percentage travels as a String, not a number.
     */
    public static void jumpToPlanReportActivity(Context context,
                                                boolean isCanReportComplete,
                                                int reportType,
                                                String percentage,
                                                List<DetailInformationCardItemBean> informations,
                                                int nodeId,
                                                String nodeName,
                                                String nodeTime) {

        try {
            Intent intent = new Intent(context, PlanReportActivity.class);
            intent.putExtra("node_id", nodeId);
            intent.putExtra("node_name", nodeName);
            intent.putExtra("node_time", nodeTime);
            intent.putExtra("percentage", percentage);
            intent.putExtra("reportType", reportType);
            intent.putExtra("isCanReportComplete", isCanReportComplete);
            // The list must be Serializable at runtime, e.g. an ArrayList. Otherwise the cast
            // throws, the catch logs it and nothing opens.
            intent.putExtra("informations", (Serializable) informations);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProgressPlanJumpUtils", "jumpToPlanReportActivity failed", e);
        }

    }

    /**
     * PlanAuditActivity reports a missing or zero node id as false from getData, so nodeId should
     * be non-zero.
     */
    public static void jumpToPlanAuditActivity(Context context, int nodeId) {
        try {
            Intent intent = new Intent(context, PlanAuditActivity.class);
            intent.putExtra("node_id", nodeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProgressPlanJumpUtils", "jumpToPlanAuditActivity failed", e);
        }
    }
}
