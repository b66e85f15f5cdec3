package com.solvitec.hs.hgc.app.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the app's core share: screens opened the way the app opens them (and closed
 * after each test, so that their event-bus subscriptions end with them), a layout pass on a tall
 * window so that every list row is bound, tapping a shown text, and the next screen the app started.
 */
public final class MainTestSupport {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private MainTestSupport() {
    }

    /** Signs the seeded user in and opens the main screen as the login does. */
    public static MainActivity openMain() throws Exception {
        AppTestSupport.signIn();
        // The user grants the rest of what the main screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES,
                android.Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        MainActivity main = open(MainActivity.class, new Intent());
        assertTrue(AppTestSupport.waitFor(() -> {
            layout(main);
            return find(main.getWindow().getDecorView(), "Hi,张三") != null;
        }));
        return main;
    }

    /** Starts and shows the screen for the intent; it is destroyed by {@link #closeAll()}. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        forgetFileProviderRoots();
        enableButterKnifeClicks();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        T activity = controller.setup().get();
        layout(activity);
        return activity;
    }

    /**
     * ButterKnife ignores a click until the main looper has run once after the previous click; a
     * test that ended right after a click leaves that pending, and each test starts a fresh looper.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the folders of the first test that used it for the life of the JVM; each
     * test has folders of its own, so they are looked up again.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the next screen the app started (intents without a screen, like permission requests, are passed over),
     * waiting for it where the app starts it after a background call.
     */
    public static Activity openNext() {
        Intent[] started = {null};
        AppTestSupport.waitFor(() -> (started[0] = nextStarted()) != null);
        Intent next = started[0];
        assertNotNull("no screen was started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen intent the app started, or null. */
    public static Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The class name of the next screen the app started, or null when none was. */
    public static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Forgets the screens started so far. */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Destroys the screens opened by this class. */
    public static void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // already finished or destroyed by the app
            }
        }
        opened.clear();
    }

    /** Runs pending work and a layout pass on a tall window, so every list row is bound. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** The same for a view of its own window (a popup's content). */
    public static void layout(View view) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = view.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
    }

    /** Lays the screen out until it shows the text; false after 10 s. */
    public static boolean shows(Activity activity, String text) {
        return AppTestSupport.waitFor(() -> {
            layout(activity);
            return find(activity.getWindow().getDecorView(), text) != null;
        });
    }

    /** The first shown text view whose text is the given text, else the first that contains it, or null. */
    public static TextView find(View view, String text) {
        TextView exact = find(view, text, true);
        return exact != null ? exact : find(view, text, false);
    }

    private static TextView find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the refresh layout down (true: refresh) or up (false: load more) as a finger would. */
    public static void pull(View refresh, boolean down) {
        int[] ys = down ? new int[]{100, 160, 700} : new int[]{700, 640, 100};
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 100, ys[2], 0));
    }

    /** Taps the shown text as a user would: the nearest view around it that reacts to a click. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), activity, text);
    }

    /** Same as {@link #tap(Activity, String)} within the given view (a popup's content, say). */
    public static void tap(View root, Activity activity, String text) {
        assertTrue("not shown: " + text, AppTestSupport.waitFor(() -> {
            layout(activity);
            layout(root);
            return find(root, text) != null;
        }));
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView) ? (View) view.getParent() : null;
        }
        if (view == null) {
            // A list row whose click is handled by its adapter on the row itself.
            view = find(root, text);
            while (!(view.getParent() instanceof RecyclerView)) {
                if (!(view.getParent() instanceof View)) {
                    fail("nothing reacts to a tap on " + text);
                }
                view = (View) view.getParent();
            }
        }
        view.performClick();
        layout(activity);
    }
}
