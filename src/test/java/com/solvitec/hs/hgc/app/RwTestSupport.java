package com.solvitec.hs.hgc.app;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * What the daily-work and plan tests add to {@link CvTestSupport}: the page a web view was given
 * and the seeded file that it or the image viewer shows,
 * the confirm dialog, the time and date pickers, pulling a list up for its next page, a photo
 * taken with the doodle screen, a user without one item permission, and an event bus that screens
 * of earlier tests no longer listen on.
 */
public final class RwTestSupport {

    private RwTestSupport() {
    }

    /** The page the address serves (the office viewer the document screens open). */
    public static String fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The viewer page (PDF or office) names the seeded file {@code data/<path>} in its file= or src=, and both come from the
     * stand-in, the file with 200 and its bytes.
     */
    public static void assertViewerGets(String page, String path) throws Exception {
        assertTrue(page, fetch(page).contains("文档预览"));
        String file = page.replaceFirst(".*[?&](file|src)=([^&]*).*", "$2");
        assertEquals(StubServer.url() + path, file);
        HttpURLConnection c = (HttpURLConnection) new URL(file).openConnection();
        assertEquals(200, c.getResponseCode());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data", path)), c.getInputStream().readAllBytes());
    }

    /** The image viewer opened on the seeded picture {@code data/<path>} shows it from the stand-in, not its loading placeholder. */
    public static void assertImageShows(Activity pager, String path) {
        assertEquals(StubServer.url() + path, pager.getIntent().getStringArrayListExtra("picture_list").get(0));
        ViewGroup pages = pager.findViewById(com.cg.baseproject.R.id.image_pager_vp);
        assertTrue(waitFor(() -> {
            Drawable d = pages.getChildCount() == 0 ? null : ((ImageView) pages.getChildAt(0)).getDrawable();
            return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.mipmap.loading_img_small;
        }));
    }

    /** The address the web view was last told to load (waits for it). */
    public static String loadedUrl(WebView view) {
        assertTrue(waitFor(() -> shadowOf(view).getLastLoadedUrl() != null));
        return shadowOf(view).getLastLoadedUrl();
    }

    /** Presses the confirm button of the shown dialog_content_public dialog after checking its question. */
    public static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Confirms the time picker the tap opened; the picker answers with its preset (today, now). */
    public static void pickTime(Activity activity, int field) {
        click(activity.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        click(picker.findViewById(com.cg.baseproject.R.id.picker_submit));
    }

    /** Writes into a CountEditView as the user types. */
    public static void type(Activity activity, int id, String text) {
        ((CountEditView) activity.findViewById(id)).setContentText(text);
    }

    /** A photo on the device, as the camera leaves it. */
    private static String photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * A photo taken for the screen: the doodle screen's answer (request 10001, the photo's path and
     * the item position) handed to the screen's onActivityResult, as Android does on return.
     */
    public static void photoTaken(Activity screen, String name, int serviceCode) {
        Intent data = new Intent().putExtra("key_image_path", photo(name)).putExtra("service_code", serviceCode);
        try {
            java.lang.reflect.Method result = screen.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(screen, PicMgr.REQUEST_CODE_DOODLE, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes one item permission away from the signed-in user, as a role without it would have. */
    public static void withoutPermission(long code) {
        UserPermisionInfo info = UserPermisionMgr.getInstance().getData();
        info.moduleCodeList.remove(String.valueOf(code));
        UserPermisionMgr.getInstance().setData(info);
        assertTrue(waitFor(() -> !UserPermisionMgr.getInstance().getItemPermision(code)));
    }

    /**
     * Screens left open by earlier tests stay registered on the bus, and a test that ended right
     * after a tap leaves ButterKnife's once-per-frame tap guard closed: each test starts with a new
     * bus and the guard open.
     */
    public static void fresh() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test's start: a fresh bus and tap guard, the seeded user signed in, and the stand-in
     * server back on its seed data (what earlier tests added or audited is gone).
     */
    public static void signedIn() throws Exception {
        fresh();
        com.solvitec.hs.hgc.AppTestSupport.signIn();
        stubserver.StubServer.resetData();
    }

    /** Taps the view once the previous tap's frame has passed (ButterKnife ignores taps within one frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date filter, picks both days (yyyy-MM-dd) in the date dialogs and confirms. */
    public static void pickDates(DateSpinner spinner, String start, String end) {
        click(spinner.findViewById(R.id.ll_all_spinner));
        View pop;
        try {
            Field popup = DateSpinner.class.getDeclaredField("pop");
            popup.setAccessible(true);
            pop = ((android.widget.PopupWindow) popup.get(spinner)).getContentView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        pickDay(pop.findViewById(R.id.tv_start_time), start);
        pickDay(pop.findViewById(R.id.tv_end_time), end);
        click(pop.findViewById(R.id.tv_sure));
    }

    private static void pickDay(View field, String day) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Pulls the list up past its end, as the user does for the next page. */
    public static void loadMore(RefreshListView list) {
        try {
            Field layout = RefreshListView.class.getDeclaredField("refreshLayout");
            layout.setAccessible(true);
            MaterialRefreshLayout refresh = (MaterialRefreshLayout) layout.get(list);
            Field listener = MaterialRefreshLayout.class.getDeclaredField("refreshListener");
            listener.setAccessible(true);
            ((MaterialRefreshListener) listener.get(refresh)).onRefreshLoadMore(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen's text, asserting that it shows every given part (waits for them first). */
    public static String showing(Activity activity, String... parts) {
        String text = CvTestSupport.shown(activity, parts);
        for (String part : parts) {
            assertTrue("\"" + part + "\" not in:\n" + text, text.contains(part));
        }
        return text;
    }

    /** Taps the view with the given id inside the list row that shows the text. */
    public static void tapInRow(Activity activity, String rowText, int id) {
        click(inRow(activity, rowText, id));
    }

    /** The view with the given id inside the list row that shows the text. */
    public static View inRow(Activity activity, String rowText, int id) {
        showing(activity, rowText);
        View row = find(activity.getWindow().getDecorView(), rowText);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
