/*
 * Static helpers that open the completion acceptance list, detail and audit screens from any
 * Context. The detail and audit screens receive the record id as the int extra "complete_id". Both
 * of those activities read that key with a default of 0 and return false from getData for 0, so
 * callers must pass a non-zero id.
 */
package com.solvitec.hs.hgc.app.workcomplete;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.workcomplete.audit.WorkCompleteAuditActivity;
import com.solvitec.hs.hgc.app.workcomplete.detail.WorkCompleteDetailActivity;
import com.solvitec.hs.hgc.app.workcomplete.list.WorkCompleteListActivity;

/**
 * 竣工验收跳转页
 */

public class WorkCompleteJumpUtils {

    /**
     * 跳转到竣工验收列表页
     */
    public static void jumpToCompleteListActivity(Context context) {

        // Any exception while starting the page is caught and logged, so the caller is never told
        // that nothing opened.
        try {

            Intent intent = new Intent(context, WorkCompleteListActivity.class);
            context.startActivity(intent);

        }catch (Exception e){ Log.e("WorkCompleteJumpUtils", "jumpToCompleteListActivity failed", e); }

    }

    /**
     * 跳转到竣工验收详情页
     */
    public static void jumpToCompleteDetailActivity(Context context,int completeId) {

        try {

            Intent intent = new Intent(context, WorkCompleteDetailActivity.class);
            // The key must match the "complete_id" read in WorkCompleteDetailActivity.getData;
            // renaming only one side makes the detail page see 0.
            intent.putExtra("complete_id",completeId);
            context.startActivity(intent);

        }catch (Exception e){ Log.e("WorkCompleteJumpUtils", "jumpToCompleteDetailActivity failed", e); }

    }

    /**
     * 跳转到审核页
     */
    public static void jumpToAuditActivity(Context context,int completeId) {
        try {

            Intent intent = new Intent(context, WorkCompleteAuditActivity.class);
            // Same key as the detail page; WorkCompleteAuditActivity copies the value into
            // ctCompleteId of the audit request.
            intent.putExtra("complete_id",completeId);
            context.startActivity(intent);

        }catch (Exception e){ Log.e("WorkCompleteJumpUtils", "jumpToAuditActivity failed", e); }
    }

}
