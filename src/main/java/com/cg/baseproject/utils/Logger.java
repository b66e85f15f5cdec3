/*
 * Thin wrappers over android.util.Log that use the fixed tag "Logger" unless a tag is passed.
 */
package com.cg.baseproject.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
