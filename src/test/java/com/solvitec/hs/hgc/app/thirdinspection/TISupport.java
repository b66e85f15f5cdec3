package com.solvitec.hs.hgc.app.thirdinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.CvTestSupport;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * What the key-inspection tests share: the seeded server back at its seed data, the signed-in user
 * opening grid entry 200901 (whose first open downloads the offline package), the module's own
 * dialog, rows of the lists, the user picker's answer and the uploads the server received.
 * <p>
 * Seed (stubs/server/data/sync/thirdinspection): batch tib-1 "2024年第二季度重点巡查" (in progress,
 * one table of each of the 9 types), tib-2 "2024年第一季度重点巡查" (finished, the user is its area
 * charge user, questions q-201..q-205), tib-3 (to configure) and tib-4 (in progress, all tables done).
 */
final class TISupport {

    static final String UPLOAD = "pb-p/progress/normalProgress";
    static final String BATCH1 = "2024年第二季度重点巡查";
    static final String BATCH2 = "2024年第一季度重点巡查";

    private TISupport() {
    }

    /** Seed data, the seeded user signed in, and the module opened from the grid until its first sync has shown batch 1. */
    static ThirdInspectionActivity openSynced() throws Exception {
        // Screens of earlier tests are never destroyed here and would still get this test's events
        // (a second sync, say): they stay on the old bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A tap re-arms ButterKnife's click guard through the main looper; when a test ends before
        // that runs, the guard would swallow every later tap.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        AppTestSupport.pointAtServer();
        StubServer.resetData();
        AppTestSupport.signIn();
        CvTestSupport.waitForPermissions(20090101L);
        ThirdInspectionActivity main = (ThirdInspectionActivity) CvTestSupport.openFromGrid(200901, "重点巡查");
        CvTestSupport.shown(main, BATCH1, "质量风险检查表");
        return main;
    }

    /** Batch 1's count of started tables (its checkNum), 1 in the seed. */
    static int startedTables() {
        return com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr.getInstance().getFirstList(
                com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab.class, "thirdInspectBatchId = ?", "tib-1").checkNum;
    }

    /** Taps a view once the taps before it have settled (ButterKnife drops a tap that follows another at once). */
    static void click(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Waits for the sync that the screen's event (10509) starts with the main screen's last state: a download,
     * until its loading dialog closes (its tables are written), so that no write of it is left for the next test.
     */
    static void downloaded(int before) {
        CvTestSupport.downloaded("pzhgc-a/thirdInspect/downLoad", before);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The module's own dialog (dialog_ti_public) once it is shown. */
    static Dialog dialog() {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null));
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens every directory of a check-item list (its arrow), so the items show. */
    static void expand(Activity list) {
        CvTestSupport.layout(list);
        for (View arrow : all(list.getWindow().getDecorView(), R.id.llArrow)) {
            View row = arrow;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (row.findViewById(R.id.revChild).getVisibility() != View.VISIBLE) {
                arrow.performClick();
            }
        }
        CvTestSupport.layout(list);
    }

    /** The view with the id in the list row that shows the label. */
    static View inRow(Activity activity, String label, int id) {
        CvTestSupport.shown(activity, label);
        View v = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Taps the view with the id in the row of the label and opens the screen it started. */
    static Activity tapInRow(Activity activity, String label, int id) {
        inRow(activity, label, id).performClick();
        Activity next = follow(activity);
        assertNotNull(label, next);
        return next;
    }

    /**
     * The next screen the given one started, with the intent passed through a Parcel as Android
     * does (so a Serializable extra arrives as a copy, not as the sender's own object).
     */
    static Activity followParceled(Activity from) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.content.Intent copy = android.content.Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(copy.getComponent().getClassName());
            return AppTestSupport.open(type, copy);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the user picker as its confirm does (event 10020). */
    static void pickUser(SelectUserEnum code, String id, String name, String companyId, String companyName) {
        SelectedUserInfo info = new SelectedUserInfo();
        info.moudleCode = code.getCode();
        CommonUserTab user = new CommonUserTab();
        user.organOrUserId = id;
        user.organOrUserName = name;
        user.userDesc = companyName;
        user.companyId = companyId;
        user.companyName = companyName;
        user.organOrContractorTypeCode = 1;
        info.userList.add(user);
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, info));
    }

    /** Taps the main screen's sync bar, which must ask to upload, and returns what the upload sent. */
    static JsonObject upload(ThirdInspectionActivity main) {
        // back on the main screen, which checks for local changes
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TextView flag = main.findViewById(R.id.tvFlag);
        assertTrue(flag.getText().toString(), waitFor(() -> flag.getVisibility() == View.VISIBLE
                && "您有新的本地数据更新，点击上传".equals(flag.getText().toString())));
        int before = CvTestSupport.count(UPLOAD);
        flag.performClick();
        JsonObject sent = CvTestSupport.sent(UPLOAD, before);
        assertTrue(CvTestSupport.toast(), waitFor(() -> flag.getVisibility() == View.GONE));
        return sent.getAsJsonObject("progressParamData");
    }

    /**
     * A photo taken for the PicGridView with the service code: the doodle screen's answer (request
     * 10001) handed to the screen's onActivityResult.
     */
    static void photo(Activity screen, int serviceCode) throws Exception {
        java.io.File file = new java.io.File(screen.getCacheDir(), "ti-" + serviceCode + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.content.Intent data = new android.content.Intent().putExtra("key_image_path", file.getAbsolutePath())
                .putExtra("service_code", serviceCode);
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        result.setAccessible(true);
        result.invoke(screen, PicMgr.REQUEST_CODE_DOODLE, Activity.RESULT_OK, data);
    }

    /** Opens a table's check-item list from the main screen, with its directories open. */
    static Activity items(ThirdInspectionActivity main, String table, String directory) {
        Activity list = CvTestSupport.tapAndFollow(main, table);
        CvTestSupport.shown(list, directory);
        expand(list);
        return list;
    }

    /** Taps the entry with exactly this text in the latest dialog (a sheet or an action sheet). */
    static void tapInDialog(String label) {
        assertTrue(label, waitFor(() -> ShadowDialog.getLatestDialog() != null
                && exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null));
        exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
    }

    /** Opens a screen with the module's jump (as its caller does) from the given screen. */
    static Activity jump(Activity from, java.util.function.Consumer<Activity> jumpUtils) {
        jumpUtils.accept(from);
        Activity next = follow(from);
        assertNotNull(next);
        return next;
    }

    /** The single entry of an uploaded list. */
    static JsonObject only(JsonObject data, String list) {
        List<JsonElement> all = new java.util.ArrayList<>();
        data.getAsJsonArray(list).forEach(all::add);
        assertTrue(list + ": " + all, all.size() == 1);
        return all.get(0).getAsJsonObject();
    }

    private static View find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(label)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View exact(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = exact(((ViewGroup) root).getChildAt(i), label);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static List<View> all(View root, int id) {
        List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
