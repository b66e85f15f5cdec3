/*
 * Keeps the application Context in a static field assigned in onCreate, so getContext returns null
 * until the application has been created.
 */
package com.cg.baseproject;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类，提供全局的Context
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * 应用的Context，onCreate之后可用
     */
    public static Context getContext() {
        return context;
    }
}
