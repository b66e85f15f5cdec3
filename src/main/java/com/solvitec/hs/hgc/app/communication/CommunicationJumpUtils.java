/*
 * Static helpers that start the communication list, detail and answer screens from a Context. The
 * detail and answer launches put the given id in the int extra "communication_id", which both
 * target screens read back in getData, returning false when it is 0.
 */
package com.solvitec.hs.hgc.app.communication;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.communication.answer.CommunicationAnswerActivity;
import com.solvitec.hs.hgc.app.communication.detail.CommunicationDetailActivity;
import com.solvitec.hs.hgc.app.communication.list.CommunicationListActivity;

/**
 * 答疑沟通跳转
 */

public class CommunicationJumpUtils {

    /**
     * 跳转到沟通列表
     * @param context
     */
    public static void jumpToCommunicationListActivity(Context context) {
        // Exceptions from starting the activity are caught and logged here, so a failed launch
        // returns without any signal to the caller.
        try {
            // The context should be an Activity: Android requires FLAG_ACTIVITY_NEW_TASK to start
            // an activity from other contexts, and this intent does not set it, so such a failure
            // would only be logged below.
            Intent intent = new Intent(context, CommunicationListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("CommunicationJumpUtils", "jumpToCommunicationListActivity failed", e);
        }
    }

    /**
     * 跳转到沟通详情
     * @param context
     */
    public static void jumpToCommunicationDetailActivity(Context context, int completeId) {
        try {
            Intent intent = new Intent(context, CommunicationDetailActivity.class);
            // The key must match the one CommunicationDetailActivity.getData reads; completeId is
            // sent unchanged, so passing 0 makes that getData return false.
            intent.putExtra("communication_id", completeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("CommunicationJumpUtils", "jumpToCommunicationDetailActivity failed", e);
        }
    }

    /**
     * 跳转到沟通答复
     * @param context
     * @param completeId
     */
    public static void jumpToCommunicationAnswerActivity(Context context, int completeId) {
        try {
            Intent intent = new Intent(context, CommunicationAnswerActivity.class);
            // The detail screen passes its ctAqAnswerId (the reply id) here despite the parameter
            // name; the answer screen stores it in CommunicationAnswerParam.ctAqAnswerId.
            intent.putExtra("communication_id", completeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("CommunicationJumpUtils", "jumpToCommunicationAnswerActivity failed", e);
        }
    }
}
