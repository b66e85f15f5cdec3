package com.solvitec.hs.hgc.app.project;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.project.list.ProjectListActivity;
import com.solvitec.hs.hgc.app.project.supervisor.SupervisorActivity;

/**
 * 项目文件跳转
 */
public class ProjectJumpUtils {

    /**
     * 跳转列表
     *
     * @param context
     */
    public static void jumpToProjectListActivity(Context context) {
        // Any exception from starting the screen is caught and logged, so a failed jump does
        // nothing else and does not crash the caller.
        try {
            Intent intent = new Intent(context, ProjectListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProjectJumpUtils", "jumpToProjectListActivity failed", e);
        }
    }

    /**
     * 跳转监理部
     *
     * @param context
     */
    public static void jumpToSupervisorActivity(Context context) {
        // Same as above: a failed start is only logged.
        try {
            Intent intent = new Intent(context, SupervisorActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ProjectJumpUtils", "jumpToSupervisorActivity failed", e);
        }
    }

}
