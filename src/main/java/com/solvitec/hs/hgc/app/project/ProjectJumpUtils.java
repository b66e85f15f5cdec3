package com.solvitec.hs.hgc.app.project;

import android.content.Context;
import android.content.Intent;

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
        // Any exception from starting the screen is swallowed, so a failed jump does nothing and
        // does not crash the caller.
        try {
            Intent intent = new Intent(context, ProjectListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 跳转监理部
     *
     * @param context
     */
    public static void jumpToSupervisorActivity(Context context) {
        // Same as above: a failed start is silent.
        try {
            Intent intent = new Intent(context, SupervisorActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

}
