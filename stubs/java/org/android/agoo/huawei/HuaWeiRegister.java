// Stand-in for the Umeng vendor push channel (org.android.agoo), which no registry serves here: nothing is registered.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

/**
 * 华为推送通道。本替身不注册。
 */
public class HuaWeiRegister {

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "华为推送通道未注册（本地替身）");
    }
}
