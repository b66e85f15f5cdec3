// Stand-in for the Umeng SDK (common/analytics/push/share), which no registry serves here: nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * 友盟初始化。本替身不连接友盟服务，init 只记录“未启用”。
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "友盟服务未启用（本地替身），channel=" + channel);
        }
    }
}
