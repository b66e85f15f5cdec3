/*
 * Shows short toasts with the Context from BaseApplication.getContext(), so callers need no
 * Context; showToast is an alias.
 */
package com.cg.baseproject.utils.android;

import android.widget.Toast;

import com.cg.baseproject.BaseApplication;

/**
 * Toast提示
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 同{@link #showShort(String)}
     */
    public static void showToast(String msg) {
        showShort(msg);
    }
}
