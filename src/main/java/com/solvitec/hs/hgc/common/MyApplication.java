/*
 * Application class that starts the app's third-party services at launch and keeps app-wide state.
 * onCreate first runs initUM for Umeng push, analytics and sharing, then AppConfig.init. The crash
 * reporter setup and the log upload later read AppConfig's isDebug and environment values. After
 * that it starts LitePal, the X5 web core and logging. Log files handed back by the log writer are
 * uploaded to Tencent COS and deleted locally when the upload succeeds. The class also exposes the
 * application context statically, tracks live activities for exitApp, and builds the PendingIntent
 * for notification-click broadcasts.
 */
package com.solvitec.hs.hgc.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.litepay.LitePalApplication;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.Logger;
import com.elvishew.xlog.XLog;
import com.hl.tencentcloud.cos.TencentCosUtil;
import com.hl.tencentcloud.cos.TransferListener;
import com.hl.utils.XLogInitUtil;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.serice.NotifyClickReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class MyApplication extends LitePalApplication {

    public static boolean isInFeedBack = false;
    /**
     * Device token from push registration. It stays null until the asynchronous onSuccess callback
     * sets it.
     */
    public String umToken;
    private static Context context;

    /**
     * Returns null until onCreate has run; createIntent relies on this being set.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initUM();
        // Must run before the crash reporter and the log setup, which read AppConfig.isDebug and
        // AppConfig.environment.
        AppConfig.init(getFilesDir().getAbsolutePath());

        context = getApplicationContext();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppConfig.isDebug);
        LitePal.initialize(this);
        LitePal.getDatabase();
        initX5();
        initXLog();

    }

    /**
     * COS is initialized before uploadXLog, because the upload callback calls uploadFile.
     */
    private void initXLog() {
        //tencent cos存储初始化
        TencentCosUtil.INSTANCE.init(this,"YOUR_COS_SECRET_ID",
                "YOUR_COS_SECRET_KEY",
                "ap-beijing");//华北

        uploadXLog();
    }

    private void uploadXLog() {
        String environment;
        // Maps AppConfig.environment to a folder name: 3 gives Develop, 0 gives Test, 1 gives
        // Release, and any other value gives 未知渠道. The user part of the path is the user name, or
        // 未登录 when nobody is logged in.
        if (AppConfig.environment == 3){
            environment = "Develop";
        }else if (AppConfig.environment == 0){
            environment = "Test";
        }else if (AppConfig.environment == 1){
            environment = "Release";
        }else {
            environment = "未知渠道";
        }

        uploadLog(environment, UserMgr.getInstance().isLogin() ? UserMgr.getInstance().getUserName() : "未登录");
    }

    private void uploadLog(String environment, String userName) {
        // Example: with environment 0 and no logged-in user, a file a.log is uploaded as
        // YMLog/Test/壹键通/<current date>/Android/<app version>/未登录_a.log.
        String logFileDirPath = "YMLog/"+environment+"/壹键通/"+ DateUtils.getCurrentDate() +"/Android/" + QMUIPackageHelper.getAppVersion(this) + "/" + userName + "_";
        //运行日志
        XLogInitUtil.INSTANCE.initWithWriteFile(true, 5, files -> {
            for (int i=0;i<files.size();i++){
                //向当前目录上传文件
                int finalI = i;
                TencentCosUtil.INSTANCE.uploadFile("YOUR_COS_BUCKET",
                        logFileDirPath + files.get(i).getName(),
                        files.get(i).getAbsolutePath(),
                        new TransferConfig.Builder().build(),
                        new TransferListener() {
                            @Override
                            public void onTransferSuccess(String s) {
                                XLog.i("log onTransferSuccess "+s);
                                // Only a successful upload deletes the local file; files whose
                                // upload fails stay on disk.
                                XLog.i("log onTransferSuccess fileDelete " + files.get(finalI).delete());
                            }

                            @Override
                            public void onTransferFail(String s) {
                                XLog.i("log onTransferFail "+s);
                            }

                            @Override
                            public void onTransferProgress(int i) {
                            }

                            @Override
                            public void onTransState(TransferState transferState) {
                                XLog.i("log onTransState "+transferState.name());
                            }
                        });
            }
            // The writer's callback is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

    private void initUM() {
        UMConfigure.setLogEnabled(true);

        /**
         * 注册小米推送
         */
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        /**
         * 华为推送
         */
        HuaWeiRegister.register(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Logger.d("注册成功 deviceToken:" + deviceToken);
                // Kept on this instance for later use. Registration is asynchronous, so the token
                // is not yet available during the rest of onCreate.
                umToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.d("注册失败 code:" + s + ", desc:" + s1);
            }
        });
        mPushAgent.onAppStart();
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
                Log.e("Thresh", "dealWithCustomAction: " + msg.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.e("Thresh", "openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.e("Thresh", "launchApp: " + msg.getRaw().toString());
                // Opens the main screen first, then posts NOTIFICATION_JUMP with the message on
                // EventBus. Because post is not sticky, only subscribers registered at that moment
                // receive the event.
                MainJumpUtils.jumpMain(context);
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.NOTIFICATION_JUMP, msg));
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.e("Thresh", "dismissNotification: " + msg.getRaw().toString());
            }
        });
        //设置角标
        mPushAgent.setDisplayNotificationNumber(0);
        /**
         * 自定义消息处理：在主线程统计消息点击
         */
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The click is tracked from a runnable posted to the main looper, not on the
                // calling thread.
                Handler handler = new Handler(MyApplication.this.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("Thresh messageHandler:" + msg.toString());
                        UTrack.getInstance(MyApplication.this.getApplicationContext()).trackMsgClick(msg);
                    }
                });
            }
        });

//分享SDKumeng
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // FileProvider authority used by the WeChat share SDK; it has to match a provider declared
        // for this app.
        PlatformConfig.setWXFileProvider("com.solvitec.hs.hgc.fileprovider");
    }

    /**
     * 初始化X5
     */
    private void initX5() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // These settings are passed to QbSdk before initX5Environment, so they apply to that
        // initialization.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // arg0 is the view-init result reported by X5; it is only logged.
                Logger.d("X5初始化结果: " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    /**
     * 创建通知点击广播的PendingIntent
     */
    public PendingIntent createIntent() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // The extras put content = "type" and type = 104 on the intent that the receiver gets.
        bundle.putString("content", "type");
        bundle.putInt("type", 104);
        intent.putExtras(bundle);
        intent.setClass(MyApplication.getContext(), NotifyClickReceiver.class);//自定义的intent
        intent.setAction("com.youmatech.worksheet.receiver.changeClick.notify");
        // Request code 0 with FLAG_CANCEL_CURRENT means each call cancels any earlier matching
        // PendingIntent and returns a new one carrying these extras.
        return PendingIntent.getBroadcast(MyApplication.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 保存存在的Activity
     */
    private final List<Activity> activityList = new ArrayList<>();

    /**
     * 添加还未退出的Activity
     */
    public void addActivity(Activity activity) {
        // Duplicates are ignored. Destroyed entries are dropped here; exitApp finishes the rest
        // and clears the list.
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext(); ) {
            // Entries are removed through the iterator, because removing from the list inside the
            // loop would throw ConcurrentModificationException.
            Activity existing = it.next();
            if (existing != null && existing.isDestroyed()) {
                it.remove();
            }
        }
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 退出当前应用
     *
     * @param toLogin 是否在退出后返回到登录页面，true：返回登录页面, false:只退出应用
     */
    public void exitApp(boolean toLogin) {
        //退出所有打开的Activity
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after finishing, so the list no longer holds references to the closed
        // activities.
        activityList.clear();
        if (toLogin) {
            //打开登录界面
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), LoginActivity.class);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void exitApp() {
        // Overrides the base application's exitApp and exits without opening the login screen.
        exitApp(false);
    }

}
