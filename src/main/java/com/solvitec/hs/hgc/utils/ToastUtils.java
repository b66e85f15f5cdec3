/*
 * Shows toasts. Short ones go to the base library; long ones are built here on the application
 * context, so no activity is needed.
 */
package com.solvitec.hs.hgc.utils;

import android.widget.Toast;

import com.cg.baseproject.BaseApplication;

/**
 * Toast提示。The short toast is the base library's (com.cg.baseproject.utils.android.ToastUtils).
 */
public class ToastUtils {

    public static void showShort(String msg) {
        com.cg.baseproject.utils.android.ToastUtils.showShort(msg);
    }

    /**
     * Alias of showShort.
     */
    public static void showToast(String msg) {
        showShort(msg);
    }

    public static void showLong(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
