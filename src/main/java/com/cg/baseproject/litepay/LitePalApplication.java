/*
 * Application base class that adds exitApp, which asks the shared ActivityStackManager to pop its
 * activities.
 */
package com.cg.baseproject.litepay;

import com.cg.baseproject.BaseApplication;
import com.cg.baseproject.manager.ActivityStackManager;

/**
 * 使用本地数据库的应用基类
 */
public class LitePalApplication extends BaseApplication {

    /**
     * 退出应用：关闭所有已打开的Activity
     */
    public void exitApp() {
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }
}
