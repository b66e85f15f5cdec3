package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserActivity;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.list.GroupInspectionActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * What the group-inspection tests share: the seeded user signed in with the module's package synced
 * through the app's own sync, a host screen to start jumps from, and the local question rows.
 */
final class GITestSupport {

    /** Seeded batches: 进行中 (inspector, contractor, charge user), 已完成 (notices, flow), 待配置. */
    static final String GB1 = "GB1";
    static final String GB2 = "GB2";
    static final String GB3 = "GB3";

    private GITestSupport() {
    }

    /** Signs in and runs the download (sync state 2) as the group-inspection screen does. */
    static void signInAndSync() throws Exception {
        fresh();
        AppTestSupport.signIn();
        sync(2);
    }

    /** Runs GroupInspectionMgr.syncData with the given state and waits for it to succeed. */
    static void sync(int state) {
        String[] result = {null};
        GroupInspectionMgr.getInstance().syncData(state, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onFail(int code, String msg) {
                result[0] = code + " " + msg;
            }
        });
        assertTrue(waitFor(() -> result[0] != null));
        assertTrue(result[0], "ok".equals(result[0]));
    }

    /** Taps grid entry 200902 as the home screen does and starts the screen it opens. */
    static ActivityController<GroupInspectionActivity> openMain() {
        Activity host = host();
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = 200902;
        tab.moduleName = "集团巡检";
        UserPermisionMgr.dealClick(host, tab);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(GroupInspectionActivity.class, next).setup();
    }

    /**
     * Drops what earlier tests left in statics: their screens still registered on the default
     * EventBus (so they don't answer this test's events).
     */
    static void fresh() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // What earlier tests uploaded stays out of this test's packages.
        Method reset = Class.forName("stubserver.OfflineSync").getDeclaredMethod("reset", Path.class);
        reset.setAccessible(true);
        reset.invoke(null, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")).toAbsolutePath());
    }

    /** The module's own dialog (dialog_gi_public) shown after the given one, once it is up. */
    static Dialog dialogAfter(Dialog previous) {
        Dialog[] found = {null};
        assertTrue(waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            found[0] = d != previous && d != null && d.isShowing() && d.findViewById(R.id.tvContent) != null ? d : null;
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Taps a view. ButterKnife's click listeners drop a tap until a posted "enable again" runs on
     * the main looper; one posted in an earlier test never runs, so it is re-enabled first.
     */
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        click(view);
    }

    /** Runs pending work and a layout pass on a tall window, so every list row is bound. */
    static void layout(Activity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
    }

    /** The screen's text once it shows all the given parts (returned either way after 10 s). */
    static String shown(Activity activity, String... parts) {
        String[] seen = {""};
        waitFor(() -> {
            layout(activity);
            seen[0] = AppTestSupport.text(activity.getWindow().getDecorView());
            for (String p : parts) {
                if (!seen[0].contains(p)) {
                    return false;
                }
            }
            return true;
        });
        return seen[0];
    }

    /**
     * Taps the first shown text view reading the label, else the first containing it (or its
     * clickable parent).
     */
    static void tap(Activity activity, String label) {
        see(activity, label);
        View v = find(activity.getWindow().getDecorView(), label, true);
        if (v == null) {
            v = find(activity.getWindow().getDecorView(), label, false);
        }
        assertNotNull(label, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View root, String label, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        String text = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (text != null && (exact ? text.equals(label) : text.contains(label))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label, exact);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The latest toast's text, or "" when none was shown. */
    static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** How many requests the stand-in server's path has received so far. */
    static int count(String path) {
        return StubServer.posted(path).size();
    }

    /** Waits for the path's next request after the given count and returns it. */
    static JsonObject sent(String path, int before) {
        assertTrue(path, waitFor(() -> StubServer.posted(path).size() > before));
        List<JsonElement> all = StubServer.posted(path);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The screen's text once it shows every part; fails when one is still missing after 10 s. */
    static String see(Activity activity, String... parts) {
        String text = shown(activity, parts);
        for (String part : parts) {
            assertTrue(part + " not in:\n" + text, text.contains(part));
        }
        return text;
    }

    /** Lets the screen's background loads finish: runs the main looper for the given time. */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Waits until a question detail offers its main action (tvRight) with the given label. */
    static void mainAction(Activity detail, String label) {
        TextView right = detail.findViewById(R.id.tvRight);
        assertTrue(label, waitFor(() -> right.getVisibility() == View.VISIBLE && right.getTag() != null
                && label.equals(right.getText().toString())));
    }

    /** A plain screen to start the module's jumps from. */
    static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The next screen the given one started, opened as on a device: the intent goes through a
     * parcel, so its extras arrive as copies (and an extra that can't be written fails here).
     */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(copy.getComponent().getClassName());
            return AppTestSupport.open(type, copy);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a jump from a host screen and opens the screen it started. */
    static Activity jump(Consumer<Activity> jump) {
        Activity host = host();
        jump.accept(host);
        Activity next = follow(host);
        assertNotNull(next);
        return next;
    }

    /** The local row of a question. */
    static GIQuestionTab question(String id) {
        return GroupInspectionMgr.getInstance().getFirstList(GIQuestionTab.class, "questionOrderId = ?", id);
    }

    /**
     * Checks that the screen opened the user picker for the given role, then answers as the picker
     * does on confirm (event 10020) with the synced module users of the given ids.
     */
    static void pick(Activity from, SelectUserEnum role, String... userIds) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(role, next.getSerializableExtra("select_user_code"));
        SelectedUserInfo info = new SelectedUserInfo();
        info.moudleCode = role.getCode();
        for (String id : userIds) {
            List<CommonUserTab> users = CommonUserMgr.getInstance().getList(CommonUserTab.class, -1, "moduleCode = ? and organOrUserId = ?", "200902", id);
            assertEquals(id, 1, users.size());
            info.userList.add(users.get(0));
        }
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, info));
    }
}
