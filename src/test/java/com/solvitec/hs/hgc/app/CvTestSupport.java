package com.solvitec.hs.hgc.app;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * What the tests of the contract and money modules share: the app-service grid tap, a layout pass so
 * that list rows exist, tapping a shown text, the dialogs, the user picker's answer and the last
 * request the stand-in server received.
 */
public final class CvTestSupport {

    private CvTestSupport() {
    }

    /** Taps the app-service entry as the home grid does and returns the screen it opened. */
    public static Activity openFromGrid(int moduleCode, String moduleName) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = moduleCode;
        tab.moduleName = moduleName;
        UserPermisionMgr.dealClick(host, tab);
        Activity screen = follow(host);
        assertNotNull(moduleName, screen);
        return screen;
    }

    /** Runs a module's jump (as a list row, the to-do list or a push does) and returns the screen it opened. */
    public static Activity jump(Consumer<Activity> jump) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        jump.accept(host);
        Activity screen = follow(host);
        assertNotNull(screen);
        return screen;
    }

    /** Waits until the item permissions the sign-in loaded are in place. */
    public static void waitForPermissions(long code) {
        assertTrue(waitFor(() -> UserPermisionMgr.getInstance().getItemPermision(code)));
    }

    /** Runs pending work and a layout pass on a tall window, so every list row is bound. */
    public static void layout(Activity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
    }

    /** The screen's text once it shows all the given parts (the text is returned either way). */
    public static String shown(Activity activity, String... parts) {
        String[] seen = {""};
        boolean all = waitFor(() -> {
            layout(activity);
            seen[0] = text(activity.getWindow().getDecorView());
            for (String p : parts) {
                if (!seen[0].contains(p)) {
                    return false;
                }
            }
            return true;
        });
        if (!all) {
            System.out.println("CvTestSupport: not shown " + java.util.Arrays.toString(parts) + " on " + activity.getClass().getSimpleName());
        }
        return seen[0];
    }

    /** Whether the screen comes to show none of the given texts, e.g. the rows that a tab or a search leaves out. */
    public static boolean hides(Activity activity, String... parts) {
        return waitFor(() -> java.util.Arrays.stream(parts).noneMatch(shown(activity)::contains));
    }

    /** Asserts that the screen comes to show every part (the message holds what it shows). */
    public static void assertShows(Activity activity, String... parts) {
        String text = shown(activity, parts);
        for (String p : parts) {
            assertTrue(p + " not in:\n" + text, text.contains(p));
        }
    }

    /** Taps the first shown view with the label as its text, else containing it (or its clickable parent). */
    public static void tap(Activity activity, String label) {
        shown(activity, label);
        View root = activity.getWindow().getDecorView();
        View v = find(root, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label));
        if (v == null) {
            v = find(root, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(label));
        }
        assertNotNull(label, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Taps a view as a user would, a frame after the last tap: ButterKnife ignores a second tap until
     * the main looper has run (and a test's end can drop that queued run, so it is redone here).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Taps the label and opens the screen that the tap started. */
    public static Activity tapAndFollow(Activity activity, String label) {
        tap(activity, label);
        Activity next = next(activity);
        assertNotNull(label, next);
        return next;
    }

    /** Opens the next screen the given one starts, waiting for it when a server answer comes first. */
    public static Activity next(Activity from) {
        if (!waitFor(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            System.out.println("CvTestSupport: nothing started from " + from.getClass().getSimpleName());
        }
        return follow(from);
    }

    /** Types into the search box and presses the keyboard's search key. */
    public static void search(EditText box, String keyword) {
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens a CustomListSpinner's drop-down and chooses the entry of that name. */
    public static void choose(View spinner, String name) {
        click(spinner.findViewById(R.id.ll_all_spinner));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.lv_content);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SpinnerInfo) list.getAdapter().getItem(i)).name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Whether a CustomListSpinner's drop-down comes to show the entry as given, "name(count)" (it is opened and closed). */
    public static boolean offers(View spinner, String entry) {
        click(spinner.findViewById(R.id.ll_all_spinner));
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        boolean seen = waitFor(() -> java.util.stream.IntStream.range(0, list.getAdapter().getCount()).anyMatch(i ->
                ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString().equals(entry)));
        click(spinner.findViewById(R.id.ll_all_spinner));
        return seen;
    }

    /** Types into an edit box, or into the edit box inside a view such as CountEditView. */
    public static void type(View view, String text) {
        View box = find(view, x -> x instanceof EditText);
        assertNotNull(box);
        ((EditText) box).setText(text);
    }

    /**
     * Hands the screen a photo the way the picture editor returns one (request 10001, RESULT_OK,
     * "key_image_path", "service_code" naming the photo group), with a small file of the given name.
     */
    public static String deliverPhoto(Activity activity, int serviceCode, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), ("photo " + name).getBytes(StandardCharsets.UTF_8));
        Intent data = new Intent().putExtra("key_image_path", file.getAbsolutePath()).putExtra("service_code", serviceCode);
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, PicMgr.REQUEST_CODE_DOODLE, Activity.RESULT_OK, data);
        return file.getName();
    }

    /** Taps the entry of that text in the latest dialog (a bottom sheet or a picker). */
    public static void tapInDialog(String label) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label));
        assertNotNull(label, v);
        v.performClick();
    }

    /** Presses a button of the latest alert dialog. */
    public static void pressDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(which).performClick();
    }

    /** The latest toast's text, or "" when none was shown. */
    public static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** Answers the user picker as SelectUserActivity does on confirm (event 10020). */
    public static void pickUsers(SelectUserEnum code, int... userIds) {
        SelectUserInfo info = new SelectUserInfo();
        info.moudleCode = code.getCode();
        for (int id : userIds) {
            EGUserTab user = new EGUserTab();
            user.userId = id;
            user.userName = "用户" + id;
            info.userList.add(user);
        }
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, info));
    }

    /** How many requests the path has received so far. */
    public static int count(String path) {
        return StubServer.posted(path).size();
    }

    /** Waits until no "加载中..." progress dialog is showing: the screen's requests (or local query) have answered. */
    public static void loaded() {
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && find(d.getWindow().getDecorView(), v -> v instanceof TextView && "加载中...".equals(((TextView) v).getText().toString())) != null)));
    }

    /** Waits for a sync's download (the path asked more often than before) to end: its loading dialog closes once the tables are written. */
    public static void downloaded(String path, int before) {
        assertTrue(waitFor(() -> count(path) > before));
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Waits for the path's next request after the given count and returns it. */
    public static JsonObject sent(String path, int before) {
        assertTrue(path, waitFor(() -> StubServer.posted(path).size() > before));
        List<?> all = StubServer.posted(path);
        return ((com.google.gson.JsonElement) all.get(all.size() - 1)).getAsJsonObject();
    }

    private static View find(View root, Predicate<View> test) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
