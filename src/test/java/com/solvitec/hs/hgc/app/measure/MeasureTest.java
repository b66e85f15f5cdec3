/*
 * These Robolectric tests drive the measure screens end to end against StubServer. Each test
 * clears static app state, signs in, and opens the list through the same permission-grid click the
 * app uses. Most tests then wait for the list's automatic sync and click rows by their visible
 * text to reach a record's detail and its three tab pages. The static helpers share one pattern:
 * trigger an action, follow the started activity, then idle the main looper and run a fixed-width
 * layout pass so that RecyclerViews bind their rows before any text is read. Upload checks compare
 * the posts StubServer has recorded against a baseline taken earlier in the same test.
 */
package com.solvitec.hs.hgc.app.measure;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cg.baseproject.litepay.LitePal;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.todo.TodoJumpUtils;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.detail.MeasureDetailActivity;
import com.solvitec.hs.hgc.app.measure.housetype.MeasureHouseTypeActivity;
import com.solvitec.hs.hgc.app.measure.list.MeasureListActivity;
import com.solvitec.hs.hgc.app.main.todo.ToDoTypeEnum;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * The measure list and its offline sync, a record's three party tabs (read and enter values),
 * marking a point on the drawing, and the to-do / message routes into the detail.
 * Part "1号楼2层" of item 701 is measured and uploaded only by {@link #enteredValuesAreUploadedOnTheNextSync}.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    @Before
    public void setUp() throws Exception {
        // This must run before signIn, so that the new session's screens subscribe to a fresh
        // EventBus and start with no measure records.
        forgetEarlierTests();
        AppTestSupport.signIn();
    }

    @Test
    public void gridEntryOpensTheMeasureList() {
        MeasureListActivity list = openList();
        // The window's text opens with the title bar's back label and then the module's title,
        // which shows the grid click reached the list.
        assertTrue(text(list.getWindow().getDecorView()).startsWith("返回\n实测实量\n"));
    }

    /** With the default setting (sync automatically) the list syncs when it opens. */
    @Test
    public void syncFillsTheListWithPartsAndTheirState() {
        MeasureListActivity list = syncedList();
        assertEquals("混凝土结构-截面尺寸偏差", ((TextView) list.findViewById(R.id.tv_checkItem)).getText().toString());
        String buildings = text(list.findViewById(R.id.rv_building));
        assertTrue(buildings, buildings.contains("1号楼") && buildings.contains("2号楼"));
        // The part row shows its name with its measured share on the next line. This checks that
        // the synced state reached the row.
        assertTrue(text(list.findViewById(R.id.rv_part)).contains("1号楼1层\n已测量 75%"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_updata).getVisibility());
    }

    @Test
    public void aRecordOpensInTheDetailWithEachPartysValues() {
        // clickAndFollow waits until tab page 2 has a view, so pages 0 to 2 can be read here
        // without another wait.
        MeasureDetailActivity detail = (MeasureDetailActivity) clickAndFollow(syncedList(), "1号楼1层");
        String construction = text(page(detail, 0));
        assertTrue(construction, construction.contains("李测量") && construction.contains("超差点数：\n1") && construction.contains("75%"));
        // The marker "(超)" flags an out-of-tolerance value. The single flagged value, 10 in area
        // 1, matches the count of 1 checked above.
        assertTrue(construction, construction.contains("测区1：\n3  10(超)") && construction.contains("测区2：\n-2  5"));
        String supervision = text(page(detail, 1));
        assertTrue(supervision, supervision.contains("孙监理") && supervision.contains("100%"));
        // The third party has no values for this record, so its page shows only the empty
        // placeholder.
        assertTrue(text(page(detail, 2)).contains("暂无测量数据"));
    }

    @Test
    public void enteredValuesAreUploadedOnTheNextSync() {
        MeasureListActivity list = syncedList();
        // Uploads are counted from this baseline, so posts made before this point cannot affect
        // the checks below.
        int uploads = StubServer.posted("pzhgc-a/measure/uploadData").size();
        assertTrue(text(list.findViewById(R.id.rv_part)).contains("1号楼2层\n未测量"));
        MeasureDetailActivity detail = (MeasureDetailActivity) clickAndFollow(list, "1号楼2层");
        View form = page(detail, 0);
        assertTrue(text(form).contains("责任单位：示范建筑一公司"));
        // Three points in the first area, with one typed value per cell.
        enterValues(form, 3, "3", "-4", "7");
        form.findViewById(R.id.tv_submit).performClick();
        // Submitting stores the values locally and closes the detail. The next three lines confirm
        // the toast, a single changed row, and that nothing has been posted yet.
        waitFor(detail::isFinishing);
        assertEquals("提交成功，将在同步时上传~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MeasureMgr.getInstance().getCount(MeasureRecordsTab.class, "isChange = ?", "1"));
        assertEquals(uploads, StubServer.posted("pzhgc-a/measure/uploadData").size());

        // back on the list (the detail has closed): it finds the local record and syncs
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        // A pause/resume pair on the list makes it notice the local change and sync.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The load time is captured first. The wait then needs both one more upload and a changed
        // load time, because the sync stores the version last, so a changed time means the
        // download has also finished.
        long loaded = MeasureMgr.getInstance().getDataLoadTime(DaiBanType.MEASURE);
        assertTrue(waitFor(() -> StubServer.posted("pzhgc-a/measure/uploadData").size() == uploads + 1
                && MeasureMgr.getInstance().getDataLoadTime(DaiBanType.MEASURE) != loaded));
        layout(list);
        // The post at index uploads is the first one made after the baseline, which is the one
        // this sync sent.
        JsonObject sent = StubServer.posted("pzhgc-a/measure/uploadData").get(uploads).getAsJsonObject()
                .getAsJsonArray("actualMeasure").get(0).getAsJsonObject();
        assertEquals(502, sent.get("busBuildingFloorId").getAsInt());
        assertEquals(3, sent.get("measurePointNum").getAsInt());
        assertEquals(1, sent.get("constructionMeasureFlag").getAsInt());
        // Value index 1 of the first area is the second typed value, so it must read "-4".
        assertEquals("-4", sent.getAsJsonArray("measureAreas").get(0).getAsJsonObject().getAsJsonArray("measureAreaValues")
                .get(1).getAsJsonObject().get("measureValue").getAsString());
        // the local row was replaced by the server's copy, which the download brought back
        List<MeasureRecordsTab> records = MeasureMgr.getInstance().getList(MeasureRecordsTab.class, -1, "busBuildingFloorId = ?", "502");
        assertEquals(1, records.size());
        // Only one local row remains for floor 502. It now carries the server's id and isChange 0,
        // so the changed local row did not survive next to the downloaded copy.
        assertEquals(sent.get("actualMeasureId").getAsLong(), records.get(0).actualMeasureId);
        assertEquals(0, records.get(0).isChange);
        assertEquals("混凝土结构-截面尺寸偏差", records.get(0).busCheckItemName);
        // All three points now have values, so the part reads 100% instead of 未测量.
        assertTrue(text(list.findViewById(R.id.rv_part)).contains("1号楼2层\n已测量 100%"));
    }

    @Test
    public void todoOfAMeasureOpensItsRecord() {
        // A bare FragmentActivity acts as the host, so the activity the jump utility starts can be
        // taken from its shadow.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TodoJumpUtils.jumpToTodoDetailActivity(host, ToDoTypeEnum.Measure.getCode(), "实测实量");
        Activity todo = follow(host);
        // the to-do screen brings the measure data up to date by itself, then lists the item
        assertTrue(waitFor(() -> MeasureMgr.getInstance().getDataLoadTime(DaiBanType.MEASURE) != 0));
        layout(todo);
        MeasureDetailActivity detail = (MeasureDetailActivity) clickAndFollow(todo, "实测实量超差待整改");
        assertTrue(text(page(detail, 0)).contains("1号楼1层") && text(page(detail, 0)).contains("75%"));
    }

    @Test
    public void messageOfAMeasureOpensItsRecord() {
        // The list is synced first, so measure data is loaded before the message leads into the
        // detail.
        syncedList();
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainJumpUtils.jumpToMessageCenterActivity(host);
        Activity messages = follow(host);
        MeasureDetailActivity detail = (MeasureDetailActivity) clickAndFollow(messages, "实测实量已提交");
        assertTrue(text(page(detail, 0)).contains("测区1：\n3  10(超)"));
    }

    @Test
    public void aValueIsMarkedOnTheDrawing() {
        MeasureListActivity list = syncedList();
        // Another check item is picked, because the part below belongs to it.
        pickCheckItem(list, "抹灰工程-阴阳角方正");
        MeasureDetailActivity detail = (MeasureDetailActivity) clickAndFollow(list, "1号楼1单元1层");
        View form = page(detail, 0);
        // Entering a single value makes the mark label appear, reading 标.
        enterValues(form, 1, "2");
        TextView mark = form.findViewById(R.id.tv_value_biao);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals("标", mark.getText().toString());
        mark.performClick();
        MeasureHouseTypeActivity drawing = (MeasureHouseTypeActivity) follow(detail);
        View image = drawing.findViewById(R.id.iv_house_type);
        assertTrue(waitFor(() -> ((ImageView) image).getDrawable() instanceof BitmapDrawable)); // the drawing loads from the stand-in
        layout(drawing);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point form a tap a quarter of the way across the
        // image and halfway down.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, image.getWidth() / 4f, image.getHeight() / 2f, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, image.getWidth() / 4f, image.getHeight() / 2f, 0));
        drawing.findViewById(R.id.tv_confirm).performClick();
        assertTrue(drawing.isFinishing());
        // After confirming, the detail's label changes to 图 once the mark is stored.
        assertTrue(waitFor(() -> "图".equals(((TextView) form.findViewById(R.id.tv_value_biao)).getText().toString())));
    }

    // ---- steps shared with MeasureRulesTest ----

    /**
     * The app's database and event bus outlive a test here (static): records measured by an earlier test are dropped,
     * and its screens stop hearing events (a to-do screen left open would sync on a measure's refresh event).
     */
    static void forgetEarlierTests() {
        // EventBus.getDefault builds a new bus when the static instance is null. Subscribers left
        // by an earlier test's activities are therefore never reached again.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        LitePal.deleteAll(MeasureRecordsTab.class);
    }

    /** Taps the grid entry 200108 as the app-service tab does. */
    static MeasureListActivity openList() {
        // A bare host activity lets dealClick start the list the way the grid would.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = 200108;
        tab.moduleName = "实测实量";
        UserPermisionMgr.dealClick(host, tab);
        // assertNotNull fails here if dealClick started no activity that follow could return.
        MeasureListActivity list = (MeasureListActivity) follow(host);
        assertNotNull(list);
        layout(list);
        return list;
    }

    /** The list once its automatic sync has filled it. */
    static MeasureListActivity syncedList() {
        MeasureListActivity list = openList();
        // the sync stores the data's version last
        assertTrue(waitFor(() -> MeasureMgr.getInstance().getDataLoadTime(DaiBanType.MEASURE) != 0
                && text(list.findViewById(R.id.rv_part)).contains("1号楼")));
        // This layout pass runs after the wait, so the rows just filled are bound before callers
        // read them.
        layout(list);
        return list;
    }

    /** Chooses a check item in the list's picker dialog. */
    static void pickCheckItem(MeasureListActivity list, String name) {
        list.findViewById(R.id.tv_checkItem).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Every adapter item whose toString equals the name is clicked, with no break. If nothing
        // matches, the wait below times out and the assertion fails.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(items.getAdapter().getItem(i).toString())) {
                // The row view is passed as null, and the position doubles as the item id.
                items.performItemClick(null, i, i);
            }
        }
        assertTrue(waitFor(() -> name.equals(((TextView) list.findViewById(R.id.tv_checkItem)).getText().toString())));
        layout(list);
    }

    /** Clicks the row showing the text and opens the screen it starts. */
    static Activity clickAndFollow(Activity from, String label) {
        clickText(from, label);
        // The test waits until the click has actually started something, because follow needs a
        // started intent.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Activity next = follow(from);
        layout(next);
        // This wait applies only to details: for any other activity the predicate is true at once.
        // Its result is ignored, so a slow detail is still returned.
        waitFor(() -> !(next instanceof MeasureDetailActivity) || page((MeasureDetailActivity) next, 2) != null);
        return next;
    }

    /** Clicks the view whose text starts with the label (or the clickable row holding it). */
    static void clickText(Activity activity, String label) {
        layout(activity);
        // The search matches by prefix and returns the first match in depth-first order. A label
        // can therefore match a longer text that starts with it.
        View v = find(activity.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().startsWith(label));
        assertNotNull(label, v);
        // The loop climbs to the nearest ancestor with a click listener, usually the list row. It
        // assumes some ancestor has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view of the detail's tab page (0 施工, 1 监理, 2 建设). */
    static View page(MeasureDetailActivity detail, int index) {
        layout(detail);
        // View pager fragments carry tags ending in ":" plus their position, so ":0" to ":2"
        // select the three party pages.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + index) && f.getView() != null) {
                return f.getView();
            }
        }
        // The result is null while that page's fragment or view does not exist yet.
        return null;
    }

    /** Sets the point count of the form's first measuring area and types the values into its cells. */
    static void enterValues(View form, int points, String... values) {
        RecyclerView areas = form.findViewById(R.id.rv_area);
        // Only the first area row, at adapter position 0, is used. It must already be laid out for
        // findViewByPosition to return it.
        ViewGroup row = (ViewGroup) areas.getLayoutManager().findViewByPosition(0);
        ((EditText) row.findViewById(R.id.et_cequ_count)).setText(String.valueOf(points));
        // A layout pass lets the count change rebuild the row's cell list before the cells are
        // read.
        layoutOf(form);
        RecyclerView cells = row.findViewById(R.id.rv_normal_count);
        // This waits for one cell per value, so points should equal values.length. For example, 3
        // points with "3", "-4", "7" give three cells.
        waitFor(() -> cells.getChildCount() == values.length);
        for (int i = 0; i < values.length; i++) {
            EditText cell = cells.getLayoutManager().findViewByPosition(i).findViewById(R.id.et_view_value);
            cell.setText(values[i]);
            // A layout pass after each entry lets work that the text change triggered run before
            // the next cell.
            layoutOf(form);
        }
    }

    static void layout(Activity activity) {
        layoutOf(activity.getWindow().getDecorView());
    }

    /** Runs pending work and a layout pass, as the next frames would. */
    static void layoutOf(View view) {
        // Three rounds run; in each, the main looper advances 20 ms and the root is measured. A
        // second and third round pick up work posted by the previous layout.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = view.getRootView();
            // The width is exactly 480, and the height may grow to 4000 so that long lists bind
            // more rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            // The root is laid out at least 800 tall. A measured height of 300 gives 800, and one
            // of 2000 stays 2000.
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
    }

    static View find(View root, Predicate<View> test) {
        // A view that is not visible is skipped together with its children, so texts on hidden
        // pages never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A parent is tested before its children, so the outermost matching view wins.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
