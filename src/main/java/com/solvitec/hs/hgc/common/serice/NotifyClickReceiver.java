/*
 * Handles the broadcast sent when a notification is tapped: it opens MainActivity only if a user
 * is logged in, otherwise it does nothing.
 */
package com.solvitec.hs.hgc.common.serice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cg.baseproject.manager.UserMgr;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

/**
 * 通知点击广播（MyApplication.createIntent）：已登录时打开首页
 */
public class NotifyClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A tap with no logged-in user is ignored, so no screen is opened.
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        Intent mainIntent = new Intent(context, MainActivity.class);
        // A receiver's context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }
}
