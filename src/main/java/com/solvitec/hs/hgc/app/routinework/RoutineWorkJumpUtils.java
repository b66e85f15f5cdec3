package com.solvitec.hs.hgc.app.routinework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.routinework.audit.RoutineWorkAuditActivity;
import com.solvitec.hs.hgc.app.routinework.detail.RoutineWorkDetailActivity;
import com.solvitec.hs.hgc.app.routinework.list.RoutineWorkListActivity;

/**
 * 日常工作页面跳转功能类
 */
public class RoutineWorkJumpUtils {

    /**
     * 跳转日常工作列表页面
     */
    public static void jumpToRoutineWorkListActivity(Context context) {
        // Any exception from building or starting the intent is caught and logged. A failed jump
        // does nothing else, and the caller is not told.
        try {
            // A non-Activity context without FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
            // That exception is caught and logged by the catch below.
            Intent intent = new Intent(context, RoutineWorkListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineWorkJumpUtils", "jumpToRoutineWorkListActivity failed", e);
        }
    }

    /**
     * 跳转详情页面
     *
     * @param context
     * @param routineWorkId：日常工作Id
     */
    public static void jumpToRoutineWorkDetailActivity(Context context, int routineWorkId)
    {
        try {
            Intent intent = new Intent(context, RoutineWorkDetailActivity.class);
            // The id is passed under "routineworkid". The target screen must read the same key.
            intent.putExtra("routineworkid", routineWorkId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineWorkJumpUtils", "jumpToRoutineWorkDetailActivity failed", e);
        }
    }

    /**
     * 跳转审核页面
     *
     * @param context
     * @param routineWorkId：日常工作Id
     */
    public static void jumpToRoutineWorkAuditActivity(Context context, int routineWorkId)
    {
        try {
            Intent intent = new Intent(context, RoutineWorkAuditActivity.class);
            // Uses the same extra key as the detail jump, so both screens read the id alike.
            intent.putExtra("routineworkid", routineWorkId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineWorkJumpUtils", "jumpToRoutineWorkAuditActivity failed", e);
        }
    }

}
