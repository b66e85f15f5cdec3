/*
 * Looks up the platform's status_bar_height dimension by name and converts it to pixels.
 */
package com.cg.baseproject.utils.android;

import android.content.Context;

/**
 * 状态栏
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which gives a height of 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
