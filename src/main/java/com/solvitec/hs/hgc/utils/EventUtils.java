/*
 * Thin wrappers that record custom Umeng analytics events, optionally with a label; setError
 * builds that label from a fixed failure prefix and the message.
 */
package com.solvitec.hs.hgc.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计自定义事件
 */
public class EventUtils {

    public static void setEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    public static void setEvent(Context context, String eventName, String label) {
        MobclickAgent.onEvent(context, eventName, label);
    }

    /**
     * 记录操作失败及原因
     */
    public static void setError(Context context, String eventName, String errorMsg) {
        // E.g. errorMsg "timeout" is sent as the label 失败：timeout.
        MobclickAgent.onEvent(context, eventName, "失败：" + errorMsg);
    }
}
