/*
 * Robolectric tests cover the brief reports: the list reached from the statistics tab with its
 * read tabs, search, week filter and month popup, the H5 detail opened from the home popup, and
 * the logging of a share. The list tests read the JSON posted to the list endpoint by index, so
 * each filter step advances that index by one. The helpers find text in windows that are not part
 * of the activity's own view tree: the year popup through Robolectric's latest popup window, and
 * the home popup through the window manager's views. Each test signs in with reset stub data, and
 * afterwards closeAll closes the screens opened through MainTestSupport.
 */
package com.solvitec.hs.hgc.app.briefreport;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.choose;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.encryption.DESUtils;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.briefreport.detail.ReportDetailActivity;
import com.solvitec.hs.hgc.app.briefreport.list.BriefReportActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** Brief reports, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BriefReportTest {

    /**
     * Path of the list query; the index given to sent counts the bodies posted to it in each test.
     */
    private static final String LIST = "pzhgc-a/briefReport/reportList";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    @After
    public void tearDown() {
        // These tests open the main screen through MainTestSupport, so closeAll runs after every
        // test.
        closeAll();
    }

    /** The statistics tab's brief entry lists unread briefs; the read tabs, the search and the week keep their rows, counted; the month re-queries. */
    @Test
    public void statisticsEntryListsBriefsWithFilters() throws Exception {
        MainActivity main = openMain();
        // The brief entry sits under the statistics tab, which has to be selected before the entry
        // can be tapped.
        main.findViewById(R.id.ll_tongji).performClick();
        tap(main, "项目简报");
        Activity list = openNext();
        assertTrue(list instanceof BriefReportActivity);
        assertFalse(shown(list, "智慧工程简报", "五月工程简报", "未读", "五月完成产值一千二百万元，主体结构进度达到计划的九成。", "未读(2)", "全部(3)")
                .contains("四月工程简报"));
        // The unread tab posts reportStatus 0 and the all tab posts 2; 四月工程简报 is read, so it shows
        // only under all.
        assertEquals(0, sent(LIST, 0).get("reportStatus").getAsInt());
        tap(list, "全部(3)");
        assertEquals(2, sent(LIST, 1).get("reportStatus").getAsInt());
        search(list.findViewById(R.id.etSearch), "四月");
        assertEquals("四月", sent(LIST, 2).get("keyWord").getAsString());
        assertFalse(shown(list, "四月工程简报", "全部(1)").contains("五月工程简报"));
        // Clearing the search posts request 3, so the week choice that follows is request 4.
        search(list.findViewById(R.id.etSearch), "");
        choose(list.findViewById(R.id.clsWeek), "第二周");
        assertEquals("第二周", sent(LIST, 4).get("reportWeek").getAsString());
        assertFalse(shown(list, "五月第二周工程简报", "全部(1)").contains("四月工程简报"));
        click(list.findViewById(R.id.llYear));
        pickMonth("五月");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        JsonObject query = sent(LIST, 5);
        // The posted month is zero-padded, giving 年05月, while the label shows 年5月; the query keeps
        // the status and week chosen earlier.
        assertEquals(year + "年05月", query.get("reportYear").getAsString());
        assertEquals(year + "年5月", ((TextView) list.findViewById(R.id.tvYear)).getText().toString());
        assertEquals(2, query.get("reportStatus").getAsInt());
        assertEquals("第二周", query.get("reportWeek").getAsString());
    }

    /**
     * The home popup opens the brief as an H5 page with the reader's watermark; sharing logs the
     * share and hands it to the share SDK, whose stand-in reports it not sent (nothing more happens).
     */
    @Test
    public void homePopupOpensTheBriefAndSharingIsLogged() throws Exception {
        MainActivity main = openMain();
        // The home popup is a separate window, so it is found through the window manager before
        // its go button is tapped.
        popup(main, "五月工程简报").findViewById(R.id.tvGo).performClick();
        ReportDetailActivity detail = (ReportDetailActivity) openNext();
        // The detail queries organList before reportInfo, and reportInfo carries organ 21 and
        // channel 1.
        assertEquals("41", sent("pzhgc-a/briefReport/organList", 0).get("brReportId").getAsString());
        JsonObject query = sent("pzhgc-a/briefReport/reportInfo", 0);
        assertEquals("41", query.get("brReportId").getAsString());
        assertEquals("21", query.get("busOrganId").getAsString());
        assertEquals("1", query.get("channel").getAsString());
        assertShows(detail, "五月工程简报", "分享");
        // The watermark is the DES-encrypted "name,mobile" string of the signed-in user, and the
        // page URL must match it exactly.
        String water = DESUtils.encryptDES(UserMgr.getInstance().getUserName() + "," + UserMgr.getInstance().getMobile(), "CHANGEME");
        View page = detail.findViewById(R.id.bridgeView);
        // The WebView loads the URL after the reply, so its last loaded URL is polled.
        assertTrue(waitFor(() -> (AppConfig.Network_Url + "ahtml/brief/detail?id=41&water=" + water).equals(shadowOf((android.webkit.WebView) page).getLastLoadedUrl())));

        tap(detail, "分享");
        // Sharing posts operationType 1 and operationChannel 1 for report 41, and no other screen
        // is started.
        JsonObject share = sent("pzhgc-a/briefReport/operation", 0);
        assertEquals("41", share.get("brReportId").getAsString());
        assertEquals(1, share.get("operationType").getAsInt());
        assertEquals(1, share.get("operationChannel").getAsInt());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("", toast());
    }

    /** Rows show unread in red and read in green; the month is zero-padded; the year arrows and clear drop the month. */
    @Test
    public void readStateAndMonthRules() {
        Activity list = jump(BriefReportJumpUtils::jumpToBriefReportActivity);
        tap(list, "全部(3)");
        shown(list, "四月工程简报");
        layout(list);
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // Row 0 is unread and shown in red, and row 1 is read and shown in green.
        TextView unread = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvStatus);
        TextView read = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvStatus);
        assertEquals("未读", unread.getText().toString());
        assertEquals(list.getColor(R.color.red), unread.getCurrentTextColor());
        assertEquals("已读", read.getText().toString());
        assertEquals(list.getColor(R.color.green), read.getCurrentTextColor());
        assertShows(list, "2024.05.01 - 2024.05.31");

        click(list.findViewById(R.id.llYear));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The left arrow moves the popup back one year, and the title shows that year.
        pop.findViewById(R.id.tvLeft).performClick();
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        assertEquals(year + "年", ((TextView) pop.findViewById(R.id.tvTitle)).getText().toString());
        pickMonth("十一月");
        // A two-digit month such as 11 is sent unchanged, with the year taken from the arrow.
        assertEquals(year + "年11月", sent(LIST, 2).get("reportYear").getAsString());
        click(list.findViewById(R.id.llYear));
        // Clear posts an empty reportYear, puts the label back to 简报年月 and hides the dim overlay.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvClear).performClick();
        assertEquals("", sent(LIST, 3).get("reportYear").getAsString());
        assertEquals("简报年月", ((TextView) list.findViewById(R.id.tvYear)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.llYinying).getVisibility());
    }

    /** Chooses the month in the open year popup. */
    private static void pickMonth(String month) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // The popup is measured and laid out at 480 pixels wide so that its month grid builds
        // cells that find can reach.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        View cell = find(content.findViewById(R.id.rvMonth), month);
        // The matched text view may have no listener of its own, so the walk climbs its parents to
        // the first one that has a click listener.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        click(cell);
    }

    /**
     * Polls until some window other than the activity's decor view contains the text, laying each
     * one out first so that its children exist; when several match, the last one found is
     * returned, and the assertion fails with the text as its message if none appears.
     */
    private static View popup(MainActivity main, String text) {
        View[] found = {null};
        assertTrue(text, waitFor(() -> {
            com.solvitec.hs.hgc.app.main.MainTestSupport.layout(main);
            List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
            for (View v : views) {
                com.solvitec.hs.hgc.app.main.MainTestSupport.layout(v);
                if (v != main.getWindow().getDecorView() && find(v, text) != null) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Depth-first search for the first TextView, in child order, whose text equals the given
     * string exactly; returns null when there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
