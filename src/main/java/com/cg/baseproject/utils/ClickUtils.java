/*
 * Rate-limits clicks across the whole app with one shared timestamp.
 */
package com.cg.baseproject.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * 距上次点击是否已超过1秒
     *
     * @return true表示可以响应这次点击
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        // Updated even when the click is rejected, so repeated taps keep pushing the wait back.
        lastClickTime = now;
        return allowed;
    }
}
