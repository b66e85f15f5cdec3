// Stand-in for XLog (com.elvishew.xlog), which no registry serves here.
package com.elvishew.xlog;

import android.util.Log;

/**
 * 日志：写到 android.util.Log，标签 X-LOG。
 */
public class XLog {

    private static final String TAG = "X-LOG";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
