/*
 * Static navigation helpers for the figure-progress screens. Each one builds an explicit Intent
 * for a single activity, adds at most one extra, and starts it from the given context. Each wraps
 * its work in a try block and logs failures with a message naming the method.
 */
package com.solvitec.hs.hgc.app.figureprogress;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.figureprogress.add.FigureProgressAddActivity;
import com.solvitec.hs.hgc.app.figureprogress.detail.FigureProgressDetailActivity;
import com.solvitec.hs.hgc.app.figureprogress.list.FigureProgressListActivity;
import com.solvitec.hs.hgc.app.figureprogress.list.FigureProgressListEntity;
import com.solvitec.hs.hgc.app.figureprogress.selsectpart.FigureProgressSelectBuildingActivity;

/**
 * 描述:形象进度跳转工具类
 */
public class FigureProgressJumpUtils {
    /**
     * Any exception from building or starting an intent is caught and logged, so callers get no
     * signal.
     */
    public static void jumpToFigureProgressListActivity(Context context) {
        try {
            Intent intent = new Intent(context, FigureProgressListActivity.class);
            // A non-Activity context has no NEW_TASK flag set here; if the start throws, the catch
            // logs it.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("FigureProgressJumpUtils", "jumpToFigureProgressListActivity failed", e);
        }
    }

    /**
     * Passes the tapped list row under the "figureProgressInfo" key, which the receiving screen
     * has to read with the same name and type.
     */
    public static void jumpToFigureProgressDetailActivity(Context context, FigureProgressListEntity.ListBean info) {
        try {
            Intent intent = new Intent(context, FigureProgressDetailActivity.class);
            intent.putExtra("figureProgressInfo", info);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("FigureProgressJumpUtils", "jumpToFigureProgressDetailActivity failed", e);
        }
    }

    /**
     * Carries the part code as a plain String extra under "buildingType".
     */
    public static void jumpToFigureProgressAddActivity(Context context, String buildingType) {
        try {
            Intent intent = new Intent(context, FigureProgressAddActivity.class);
            intent.putExtra("buildingType", buildingType);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("FigureProgressJumpUtils", "jumpToFigureProgressAddActivity failed", e);
        }
    }

    /**
     * Started with startActivity rather than for a result: FigureProgressAddActivity picks up the
     * chosen part from a SELECT_FIGURE_PART EventBus message instead of onActivityResult.
     */
    public static void jumpToFigureProgressSelectBuildingActivity(Context context) {
        try {
            Intent intent = new Intent(context, FigureProgressSelectBuildingActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("FigureProgressJumpUtils", "jumpToFigureProgressSelectBuildingActivity failed", e);
        }
    }
}
