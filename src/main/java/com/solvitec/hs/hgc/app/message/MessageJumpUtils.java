/*
 * Opens the message detail screen with the message id as the msg_id extra. Any failure to start
 * the screen is only logged.
 */
package com.solvitec.hs.hgc.app.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.message.detail.MessageDetailActivity;

/**
 * @describe 消息跳转
 */
public class MessageJumpUtils {

    public static void jumpToMessageDetailActivity(Context context, String msgId) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MessageDetailActivity.class);
            // This key must match the one MessageDetailActivity reads in getData.
            intent.putExtra("msg_id", msgId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MessageJumpUtils", "jumpToMessageDetailActivity failed", e);
        }
    }
}
