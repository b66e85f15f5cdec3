/*
 * Broadcast receiver that, on each broadcast it receives, asks NetworkUtil for the current network
 * state and logs the result.
 */
package com.solvitec.hs.hgc.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cg.baseproject.utils.Logger;

/**
 * 网络状态监测广播
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MyApplication myApplication = (MyApplication) context.getApplicationContext();
        int states = NetworkUtil.getNetWorkStates(context);
        // -1 logs that the network is unavailable, 0 logs mobile network, and 1 logs WiFi; any
        // other value is ignored.
        switch (states) {
            case -1:
                Logger.d("网络不可用");
                break;
            case 0:
                Logger.d("移动网络");
                break;
            case 1:
                Logger.d("WIFI");
                break;

            default:
                break;
        }
    }
}
