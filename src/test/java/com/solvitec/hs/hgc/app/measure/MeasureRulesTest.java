/*
 * Robolectric tests that drive the measure detail screen the way a user would, so as to check the
 * measure rules. Each test signs in and syncs the list. It then opens a part's detail through the
 * list's own jump helper. It types values into the first area and reads back cell colours, toasts
 * or the record MeasureMgr stored. The detail field is shared state: form() reassigns it on each
 * call, so later page(detail, i), follow(detail) and isFinishing checks refer to the detail opened
 * most recently.
 */
package com.solvitec.hs.hgc.app.measure;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.measure.MeasureTest.enterValues;
import static com.solvitec.hs.hgc.app.measure.MeasureTest.layout;
import static com.solvitec.hs.hgc.app.measure.MeasureTest.layoutOf;
import static com.solvitec.hs.hgc.app.measure.MeasureTest.page;
import static com.solvitec.hs.hgc.app.measure.MeasureTest.syncedList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.detail.MeasureDetailActivity;
import com.solvitec.hs.hgc.app.measure.detail.MeasureJumpDetailBean;
import com.solvitec.hs.hgc.app.measure.list.MeasureListActivity;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The rules the measure jobs rest on: each measuring method's tolerance rule (cells over tolerance turn red),
 * the pass rate and the required rectifier on submit, drafts across a sync, and which party's tab a user may fill.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureRulesTest {

    private MeasureListActivity list;

    @Before
    public void setUp() throws Exception {
        MeasureTest.forgetEarlierTests();
        AppTestSupport.signIn();
        // list is the activity every form() call jumps from, so each detail in a test is started
        // from this synced list.
        list = syncedList();
    }

    @Test
    public void eachMeasuringMethodJudgesItsValues() {
        // plain range (701: -5 ~ 8), bounds included
        View form = form(701, "B2", 0, 0, 0);
        // Point count 4, so four cells: -5 and 8 sit on the bounds and stay black, 8.5 and -6 fall
        // outside and turn red, giving "0011".
        enterValues(form, 4, "-5", "8", "8.5", "-6");
        assertEquals("0011", flags(form));
        // net width / height (702: width 3590 ~ 3610, height 2890 ~ 2910), one width and one height per point
        form = form(702, "B1", 401, 501, 602);
        // Two points give four cells in width, height order: 3600 in, 2915 over 2910, 3589 under
        // 3590, 2900 in, hence "0110".
        enterValues(form, 2, "3600", "2915", "3589", "2900");
        assertEquals("0110", flags(form));
        // width / height / thickness (703: thickness 195 ~ 205)
        form = form(703, "B1", 401, 501, 602);
        enterValues(form, 1, "900", "2100", "206");
        // One point gives three cells; only the thickness 206 exceeds 205, so width and height
        // stay black.
        assertEquals("001", flags(form));
        // squareness (704: range of the area at most 4): over it, the whole area is out
        form = form(704, "B1", 401, 501, 0);
        enterValues(form, 2, "1", "4");
        // The area's range is 4 - 1 = 3, within 4, so neither cell is red.
        assertEquals("00", flags(form));
        enterValues(form, 2, "1", "6");
        // The range is now 6 - 1 = 5, over 4, so every cell of the area turns red, not just the
        // larger one.
        assertEquals("11", flags(form));
        // level (705: a point more than 10 off the design value is out, one more than 15 off puts the whole area out)
        form = form(705, "B1", 0, 501, 0);
        enterDesign(form, "100", "105", "112");
        // Against design 100 the offsets are 5 and 12; only 12 exceeds 10 and none exceeds 15, so
        // "01".
        assertEquals("01", flags(form));
        enterDesign(form, "100", "105", "112", "116");
        // 116 is 16 off, more than 15, so all three cells turn red, including 105, which alone
        // would pass.
        assertEquals("111", flags(form));
        // deviation from the design value (706: -10 ~ 10)
        form = form(706, "B1", 0, 0, 0);
        enterDesign(form, "3000", "3005", "2985", "3011");
        // Offsets from 3000 are +5, -15 and +11; the last two lie outside -10 ~ 10, giving "011".
        assertEquals("011", flags(form));
        // maximum offset (707: only the largest offset counts, out when above 5)
        form = form(707, "B1", 0, 0, 0);
        enterValues(form, 3, "3", "-7", "6");
        // -7 has the largest size and alone turns red, though 6 is also above 5: only the largest
        // offset is judged.
        assertEquals("010", flags(form));
    }

    /** Keys typed into a cell one at a time all land in it: the cell keeps the focus while the cells are refreshed. */
    @Test
    public void aValueTypedKeyByKeyStaysInItsCell() {
        View form = form(701, "B2", 0, 0, 0);
        // Three empty cells are entered first so the cell at adapter position 0 exists before it
        // is focused.
        enterValues(form, 3, "", "", "");
        EditText first = cells(form).getLayoutManager().findViewByPosition(0).findViewById(R.id.et_view_value);
        first.requestFocus();
        for (String key : new String[]{"1", "2", "5"}) {
            assertEquals(first, form.findFocus());
            first.getText().insert(first.getSelectionEnd(), key);
            // Re-laying out after each key stands in for the refresh a text change triggers; if
            // that refresh took the focus away, the next loop's focus check would fail.
            layoutOf(form);
        }
        // The cell is looked up again because rebinding may have replaced the view held in first.
        assertEquals("125", ((EditText) cells(form).getLayoutManager().findViewByPosition(0).findViewById(R.id.et_view_value)).getText().toString());
    }

    @Test
    public void submitNeedsValuesAndARectifierWhenOutOfToleranceAndKeepsThePassRate() {
        View form = form(701, "B2", 0, 0, 0);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请录入测量值~", ShadowToast.getTextOfLatestToast());
        enterValues(form, 3, "-5", "8", "8.5");
        form.findViewById(R.id.tv_submit).performClick();
        // 8.5 is over tolerance and no rectifier is chosen, so submit is refused and nothing is
        // stored for the building.
        assertEquals("有超差测点，请选择整改人~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MeasureMgr.getInstance().getCount(MeasureRecordsTab.class, "busBuildingId = ?", "B2"));

        form.findViewById(R.id.tv_rectify_user).performClick();
        // The rectifier click starts the user picker from the detail; follow returns that
        // activity.
        Activity users = follow(detail);
        // The user list fills in asynchronously, so wait for the name before laying out and
        // clicking it.
        assertTrue(waitFor(() -> text(users.getWindow().getDecorView()).contains("王工")));
        layout(users);
        MeasureTest.clickText(users, "王工");
        users.findViewById(R.id.tv_sure).performClick();
        assertTrue(text(form).contains("整改人：王工"));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(detail::isFinishing));

        MeasureRecordsTab record = MeasureMgr.getInstance().getFirstList(MeasureRecordsTab.class, "busBuildingId = ?", "B2");
        assertEquals(3, record.measurePointNum);
        assertEquals(1, record.unqualifiedPointNum);
        // Two of three points pass: 2 / 3 = 66.67 percent, kept as 66.7.
        assertEquals(66.7, record.qualifiedRate, 0.001);
        assertEquals(1101, record.rectifyUserId);
        assertEquals(1, record.isChange);
        // a check item with its own rectifier fills it in
        assertTrue(text(form(702, "B1", 401, 501, 602)).contains("整改人：赵工"));
    }

    @Test
    public void aDraftStaysLocalSurvivesTheSyncAndCanBeDeleted() {
        View form = form(701, "B2", 0, 0, 0);
        enterValues(form, 2, "1", "2");
        form.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("暂存成功~", ShadowToast.getTextOfLatestToast());
        // Saving a draft leaves no record with isChange set to 1.
        assertEquals(0, MeasureMgr.getInstance().getCount(MeasureRecordsTab.class, "isChange = ?", "1"));

        AtomicBoolean synced = new AtomicBoolean();
        // Only onSuccess sets the flag, so a failed sync makes the following waitFor assertion
        // fail.
        MeasureMgr.getInstance().synData(2, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess() {
                synced.set(true);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        assertTrue(waitFor(synced::get));
        form = form(701, "B2", 0, 0, 0);
        // After the sync, reopening the same part shows the draft's first value again.
        assertEquals("1", ((EditText) cells(form).getChildAt(0).findViewById(R.id.et_view_value)).getText().toString());
        form.findViewById(R.id.tv_delete).performClick();
        // Deleting reports back through a toast that may arrive later, so the test waits for it.
        assertTrue(waitFor(() -> "草稿已删除".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(MeasureMgr.getInstance().getFirstList(MeasureRecordsTab.class, "busBuildingId = ?", "B2"));
    }

    @Test
    public void eachPartyFillsOnlyItsOwnTab() {
        // construction company user (userNature 1): the construction tab is the form, the others read only
        assertTabs(true, false, false);
        // The changed info is written back through setUserInfo before each assertTabs, so the next
        // opened detail sees the new party.
        UserInfo info = UserMgr.getInstance().getUserInfo();
        info.contractorType = 4031; // supervision company
        UserMgr.getInstance().setUserInfo(info);
        assertTabs(false, true, false);
        // contractorType stays 4031 here; userNature 0 alone moves the form to the third tab.
        info.userNature = 0; // the build company itself
        UserMgr.getInstance().setUserInfo(info);
        assertTabs(false, false, true);

        // Opened as the build company, so tab 2 is the one with a submit button.
        form(701, "B2", 0, 0, 0);
        enterValues(page(detail, 2), 1, "1");
        page(detail, 2).findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(detail::isFinishing));
        MeasureRecordsTab record = MeasureMgr.getInstance().getFirstList(MeasureRecordsTab.class, "busBuildingId = ?", "B2");
        assertEquals(1, record.buildMeasureFlag);
        // Only the build flag is set; the supervision and construction flags both stay 0.
        assertEquals(0, record.superviseMeasureFlag + record.constructionMeasureFlag);
    }

    /**
     * Set by form() to the detail it opened; tests read it only after calling form().
     */
    private MeasureDetailActivity detail;

    /**
     * A tab counts as a form when its page has a submit button; the i-th argument is the
     * expectation for tab i.
     */
    private void assertTabs(boolean... form) {
        form(701, "B2", 0, 0, 0);
        for (int i = 0; i < form.length; i++) {
            assertEquals("tab " + i, form[i], page(detail, i).findViewById(R.id.tv_submit) != null);
        }
    }

    /** Opens a part's detail as the list does and returns the first tab's page. */
    private View form(int checkItemId, String buildingId, int unitId, int floorId, int roomId) {
        MeasureJumpDetailBean bean = new MeasureJumpDetailBean();
        bean.measurePositionName = "部位";
        // busProjectParaId is fixed at 301 for every opened part; only the check item and location
        // vary.
        bean.busProjectParaId = 301;
        bean.busCheckItemId = checkItemId;
        bean.busBuildingId = buildingId;
        bean.busBuildingUnitId = unitId;
        bean.busBuildingFloorId = floorId;
        bean.busBuildingRoomId = roomId;
        MeasureJumpUtils.jumpToMeasureDetailActivity(list, bean);
        detail = (MeasureDetailActivity) follow(list);
        // Waits until the third tab's page exists, so all three pages are built before tab 0 is
        // returned.
        assertTrue(waitFor(() -> page(detail, 2) != null));
        return page(detail, 0);
    }

    /** Sets the point count, the design value and the values of the first area. */
    private static void enterDesign(View form, String design, String... values) {
        ViewGroup row = (ViewGroup) ((RecyclerView) form.findViewById(R.id.rv_area)).getLayoutManager().findViewByPosition(0);
        ((EditText) row.findViewById(R.id.et_cequ_count)).setText(String.valueOf(values.length));
        layoutOf(form);
        ((EditText) row.findViewById(R.id.et_sjz)).setText(design);
        layoutOf(form);
        enterValues(form, values.length, values);
    }

    private static RecyclerView cells(View form) {
        ViewGroup row = (ViewGroup) ((RecyclerView) form.findViewById(R.id.rv_area)).getLayoutManager().findViewByPosition(0);
        // The value cells are a nested RecyclerView inside row 0 of the area list.
        return row.findViewById(R.id.rv_normal_count);
    }

    /** 1 for each value cell shown in red (over tolerance), 0 otherwise. */
    private static String flags(View form) {
        // Laying out first makes the colours reflect the values typed last.
        layoutOf(form);
        int red = ContextCompat.getColor(form.getContext(), R.color.red);
        RecyclerView cells = cells(form);
        StringBuilder out = new StringBuilder();
        // Walks the attached child views, so only cells currently laid out are flagged, in
        // on-screen order.
        for (int i = 0; i < cells.getChildCount(); i++) {
            out.append(((EditText) cells.getChildAt(i).findViewById(R.id.et_view_value)).getCurrentTextColor() == red ? 1 : 0);
        }
        return out.toString();
    }
}
