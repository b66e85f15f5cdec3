/*
 * Applies display settings to a given activity: translucent status bar, fixed orientation and full
 * screen. The flag methods only add a window flag when their argument is true, so passing false
 * leaves a flag set earlier in place.
 */
package com.cg.baseproject.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * 界面显示设置：透明状态栏、屏幕方向、全屏
 */
public class ScreenManager {

    private static ScreenManager instance;

    private ScreenManager() {
    }

    /**
     * Created lazily on the first call. The class holds no state, so the one instance only groups
     * the methods.
     */
    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * @param isTranslucent 是否使用透明状态栏
     */
    public void setStatusBar(boolean isTranslucent, Activity activity) {
        if (isTranslucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @param isPortrait true竖屏，false横屏
     */
    public void setScreenRoate(boolean isPortrait, Activity activity) {
        // False gives fixed landscape, not sensor-driven rotation.
        activity.setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * @param isFullScreen 是否全屏（隐藏状态栏）
     */
    public void setFullScreen(boolean isFullScreen, Activity activity) {
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
