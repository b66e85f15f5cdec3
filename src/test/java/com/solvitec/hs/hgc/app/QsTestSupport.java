package com.solvitec.hs.hgc.app;

import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cg.baseproject.litepay.LitePal;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist.SCQuestionListActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * What the quality-inspection and scene-check tests share on top of {@link CvTestSupport}: rows of a
 * list (tap, long-press), the action sheets and pickers shown as dialogs, pop-up windows, the scene-check
 * list synced from the start, and the scene-check user picker's answer.
 */
public final class QsTestSupport {

    private QsTestSupport() {
    }

    /**
     * Taps the list row that shows the label (the row's root view, as a finger on the row would), right
     * after the layout pass that found it, while its position is current.
     */
    public static void tapRow(Activity activity, String label) {
        row(activity, label).performClick();
    }

    /** Long-presses the list row that shows the label. */
    public static void longPressRow(Activity activity, String label) {
        View row = row(activity, label);
        shadowOf(Looper.getMainLooper()).idle();
        row.performLongClick();
    }

    /** The screen's text once it shows all the given parts; fails naming the missing part if it never does. */
    public static String assertShown(Activity activity, String... parts) {
        String shown = CvTestSupport.shown(activity, parts);
        for (String part : parts) {
            assertTrue(part + " not in:\n" + shown, shown.contains(part));
        }
        return shown;
    }

    /** Taps the first shown view whose text is exactly the label (or its clickable parent). */
    public static void tapExact(Activity activity, String label) {
        CvTestSupport.shown(activity, label);
        View v = labelled(activity.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The root view of the list row that shows the label (exactly, else as part of a text). */
    public static View row(Activity activity, String label) {
        CvTestSupport.shown(activity, label);
        return row(activity.getWindow().getDecorView(), label);
    }

    /** The root view of the row, under root (a screen or a pop-up), that shows the label. */
    public static View row(View root, String label) {
        View v = labelled(root, label);
        v = v != null ? v : find(root, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(label));
        assertNotNull(label, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Clicks the view once pending main-looper work has run (ButterKnife lets a click through only after
     * the previous one's frame has passed).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the entry of the showing dialog (action sheet, bottom sheet, picker) that shows the label, newest first. */
    public static void tapInDialog(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && v == null; i--) {
            if (dialogs.get(i).isShowing()) {
                v = labelled(dialogs.get(i).getWindow().getDecorView(), label);
            }
        }
        assertNotNull(label, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Lets a second passing since the last guarded tap: screens that guard their submit against double
     * taps (ClickUtils.isFastClick) ignore a submit within a second of the previous one.
     */
    public static void pastDoubleTapGuard() {
        long end = System.currentTimeMillis() + 1100;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The toast shown once it is the expected one (the latest toast either way, "" for none). */
    public static String toastOnce(String expected) {
        waitFor(() -> expected.equals(CvTestSupport.toast()));
        return CvTestSupport.toast();
    }

    /** The text the showing dialogs show, newest first. */
    public static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                out.append(text(dialogs.get(i).getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    /** The content of the pop-up window shown last, laid out so that its list rows exist. */
    public static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View root = pop.getContentView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        return root;
    }

    /** The view under root showing exactly the label, or null. */
    public static View labelled(View root, String label) {
        return find(root, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label));
    }

    /** Brings the screen back to the front, as returning to it does (its onResume runs). */
    public static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * Opens scene check from the grid and waits for the automatic sync to fill and list the questions.
     * The sync manager is a process-wide singleton: it starts fresh here as in a newly started app.
     */
    public static SCQuestionListActivity syncedSceneCheck() {
        try {
            Field instance = SceneCheckMgr.class.getDeclaredField("quesCacheMgr");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SCQuestionListActivity list = (SCQuestionListActivity) CvTestSupport.openFromGrid(200102, "现场检查");
        BooleanSupplier synced = () -> LitePal.count(SCQuestionTab.class) >= 6 && text(list.getWindow().getDecorView()).contains("全部(")
                && !text(list.getWindow().getDecorView()).contains("全部(0)") && !syncing();
        assertTrue(waitFor(synced) || waitFor(synced) || waitFor(synced)); // 机器忙时同步可能较慢
        return list;
    }

    /** Whether a dialog (the sync's progress dialog) is still showing. */
    private static boolean syncing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the scene-check list back to the front, which uploads what was done offline and downloads
     * the package again; returns the upload the server received.
     */
    public static JsonObject syncFrom(SCQuestionListActivity list) {
        String path = "pzhgc-a/inspect/question/upLoad";
        int uploads = StubServer.posted(path).size();
        long loaded = SceneCheckMgr.getInstance().getDataLoadTime(DaiBanType.SCENE_CHECK);
        resume(list);
        assertTrue(waitFor(() -> SceneCheckMgr.getInstance().getDataLoadTime(DaiBanType.SCENE_CHECK) != loaded && !syncing()));
        assertEquals(uploads + 1, StubServer.posted(path).size());
        return StubServer.posted(path).get(uploads).getAsJsonObject();
    }

    /** The local question with the server (or local) order id. */
    public static SCQuestionTab question(long questionOrderId) {
        List<SCQuestionTab> list = LitePal.where("questionOrderId = ?", String.valueOf(questionOrderId)).find(SCQuestionTab.class);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Answers the scene-check user picker as it does on confirm (event 10020), with downloaded users. */
    public static void pickScUsers(SelectUserEnum code, String... userIds) {
        SelectedUserInfo info = new SelectedUserInfo();
        info.moudleCode = code.getCode();
        for (String id : userIds) {
            List<CommonUserTab> users = LitePal.where("organOrUserId = ? and moduleCode = ?", id, "200102").find(CommonUserTab.class);
            assertTrue(id, !users.isEmpty());
            info.userList.add(users.get(0));
        }
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, info));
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
