/*
 * Tracks open activities in one shared stack so they can be finished together: push on creation,
 * remove on destruction, and popAllActivity finishes what remains. Every method locks the single
 * instance, so two threads never change the stack at once.
 */
package com.cg.baseproject.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 已打开的Activity栈
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getActivityStackManager() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public synchronized void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 移出栈（Activity销毁时调用）
     */
    public synchronized void popActivity(Activity activity) {
        // Removes by equality wherever the activity sits, not only from the top.
        activityStack.remove(activity);
    }

    /**
     * 关闭栈中所有Activity并清空栈
     */
    public synchronized void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
