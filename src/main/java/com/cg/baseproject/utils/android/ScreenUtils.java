/*
 * Reads the screen height in pixels from the system Resources, so no Context is needed.
 */
package com.cg.baseproject.utils.android;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
