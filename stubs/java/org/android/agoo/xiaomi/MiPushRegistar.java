// Stand-in for the Umeng vendor push channel (org.android.agoo), which no registry serves here: nothing is registered.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

/**
 * 小米推送通道。本替身不注册。
 */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "小米推送通道未注册（本地替身）");
    }
}
