/*
 * Builds explicit intents for the list, detail and audit screens. The report id travels under
 * "work_daily_id" and the audit choice under "is_pass". WorkDailyDetailActivity and
 * WorkDailyAuditActivity read these same keys in getData, so renaming a key here means changing it
 * there too.
 */
package com.solvitec.hs.hgc.app.workdaily;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.workdaily.audit.WorkDailyAuditActivity;
import com.solvitec.hs.hgc.app.workdaily.detail.WorkDailyDetailActivity;
import com.solvitec.hs.hgc.app.workdaily.list.WorkDailyListActivity;

/**
 * Static helpers that open the work-daily screens. A failure to start a screen is caught and logged
 * here and not passed back to the caller.
 */
public class WorkDailyJumpUtils {


    /**
     * Adds no extras to the intent.
     */
    public static void jumpToWorkDailyListActivity(Context context) {
        try {
            Intent intent = new Intent(context, WorkDailyListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) { Log.e("WorkDailyJumpUtils", "jumpToWorkDailyListActivity failed", e); }
    }

    public static void jumpToWorkDailyDetailActivity(Context context, int id) {
        try {
            Intent intent = new Intent(context, WorkDailyDetailActivity.class);
            // WorkDailyDetailActivity.getData returns false for id 0, so callers must pass a real,
            // non-zero id.
            intent.putExtra("work_daily_id", id);
            context.startActivity(intent);
        } catch (Exception e) { Log.e("WorkDailyJumpUtils", "jumpToWorkDailyDetailActivity failed", e); }
    }

    public static void jumpToWorkDailyAuditActivity(Context context, int id, boolean isPass) {
        try {
            Intent intent = new Intent(context, WorkDailyAuditActivity.class);
            intent.putExtra("work_daily_id", id);
            // In the audit screen, true selects the pass review status and false selects the
            // send-back status.
            intent.putExtra("is_pass", isPass);
            context.startActivity(intent);
        } catch (Exception e) { Log.e("WorkDailyJumpUtils", "jumpToWorkDailyAuditActivity failed", e); }
    }
}
