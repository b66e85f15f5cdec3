package com.solvitec.hs.hgc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.UserInfo;
import com.solvitec.hs.hgc.app.main.main.MainPresenter;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.httpparam.LoginParam;
import com.solvitec.hs.hgc.httpparam.ProjectIdParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests share: the stand-in server (started once), the app's settings pointed at it after
 * the app has started, the seeded user signed in the way the login screen does it, and waiting
 * for the app's background work while the main looper runs.
 */
public final class AppTestSupport {

    public static final String BUSINESS_CODE = "demo";
    public static final String USER = "zhangsan";
    public static final String PASSWORD = "123456";

    private static final String[] PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CALENDAR,
            android.Manifest.permission.WRITE_CALENDAR, android.Manifest.permission.CALL_PHONE};

    private static String url;
    private static Object application;

    /**
     * A new test starts a new app, but statics of the libraries live on in the JVM: the EventBus that screens of
     * earlier tests stay registered with, ButterKnife's tap guard that a test may end in, FileProvider's folders.
     */
    private static void forgetEarlierTests() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private AppTestSupport() {
    }

    /** Starts the stand-in server once and points the app (and the outside hosts) at it. */
    public static String pointAtServer() {
        // Bugly's crash handler ends the process after a crash on any thread; the host keeps running the tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            forgetEarlierTests();
        }
        if (url == null) {
            try {
                StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            url = StubServer.url();
        }
        AppConfig.Network_Url = url;
        // The user grants what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        System.setProperty(RequestBusiness.OUTSIDE_URL, url);
        return url;
    }

    /**
     * Signs the seeded user in as LoginActivity does (token and typed values kept by UserMgr), then
     * loads the profile and the permissions with the app's own calls, as the main screen does.
     */
    public static void signIn() throws Exception {
        pointAtServer();
        UserInfo login = RequestBusiness.getInstance().getAPI()
                .login(new LoginParam(BUSINESS_CODE, USER, PASSWORD)).blockingFirst().data;
        UserInfo info = new UserInfo();
        info.token = login.token;
        info.entCode = BUSINESS_CODE;
        info.loginName = USER;
        info.password = PASSWORD;
        UserMgr.getInstance().setUserInfo(info);
        UserMgr.getInstance().setIsLogin(true);
        new MainPresenter().initAppInfo(RuntimeEnvironment.getApplication());
        waitFor(() -> UserMgr.getInstance().getProjectId() != 0);
        UserPermisionMgr.getInstance().setData(RequestBusiness.getInstance().getAPI()
                .requestUserInfo1(new ProjectIdParam(UserMgr.getInstance().getProjectId())).execute().body().data);
    }

    /** Runs the main looper until the condition holds (background calls deliver on it); false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets the app's background calls finish: runs the main looper for two seconds. */
    public static void settle() {
        long end = System.currentTimeMillis() + 2_000;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Starts and shows the screen for the intent, as the app's jump would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next screen the given one started, opened the way Android would (permission requests passed over). */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The height that the list measures to when it holds 50 rows of 100 px, 480 px wide and with no
     * limit from its parent.
     */
    public static int measuredHeightOfALongList(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return list.getMeasuredHeight();
    }

    /** All text shown in the view tree, one view a line. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
