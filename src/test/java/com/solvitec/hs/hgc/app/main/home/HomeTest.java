/*
 * Exercises the home tab against the stub server: the dashboard's user, weather and web board,
 * links inside the board, the frequent-service grid, notice and report popups, the organisation
 * picker and its search, the board's bridge calls for plans, models and time ranges, and the
 * notice list. Requests are checked with sent, which reads the latest body posted to a path, while
 * screens are checked through started intents and shown text. The helpers home, board and popup
 * reach views the plain lookups cannot: the home fragment's own view, the board's bridge object
 * through reflection, and popup windows added outside the activity's decor view.
 */
package com.solvitec.hs.hgc.app.main.home;

import static com.solvitec.hs.hgc.AppTestSupport.measuredHeightOfALongList;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.loaded;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.clearStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.find;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextScreen;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.google.gson.JsonElement;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.notice.HomeNoticeListActivity;
import com.solvitec.hs.hgc.app.main.home.selectcompany.HomeSelectCompanyActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** The home tab, its popups, selectors and notices. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void dashboardShowsTheUserTheWeatherTheBoardAndTheLatestNotices() throws Exception {
        MainActivity main = openMain();
        // The checks below search only the home fragment's view, so the same text on another tab
        // cannot satisfy them.
        View home = home(main);
        assertNotNull(find(home, "工程部工程师"));
        assertNotNull(find(home, "示范建设公司"));
        assertTrue(shows(main, "多云   23℃"));
        // The weather request must carry the location value "auto_ip".
        assertTrue(sent("s6/weather/now", "location", "auto_ip"));
        WebView board = home.findViewById(R.id.home_webview);
        assertEquals(AppConfig.Network_Url + "ahtml/newIndex", shadowOf(board).getLastLoadedUrl());
        // The board gets the module codes, then the organisation ("0": none chosen yet).
        assertEquals("getAndroidOrganId(\"0\")", shadowOf(board).getLastEvaluatedJavascript());

        // Tapping a dashboard notice both counts the read and opens the notice in the web screen;
        // the id 2 must match in both checks.
        tap(home, main, "混凝土结构施工规范更新");
        assertTrue(sent("pzhgc-a/anNotice/addReadCount", "anNoticeId", "2"));
        assertEquals(AppConfig.Network_Url + "ahtml/notice/info?id=2", webUrl(nextStarted()));
    }

    @Test
    public void anOutsideLinkOnTheBoardOpensOutsideAndItsOwnPagesStay() throws Exception {
        MainActivity main = openMain();
        WebView board = main.findViewById(R.id.home_webview);
        WebViewClient client = shadowOf(board).getWebViewClient();
        // Drops intents started so far, so getNextStartedActivity below returns the one caused by
        // the outside link.
        clearStarted();
        // A link to another host must not replace the board page: the last loaded URL stays
        // newIndex, and a started activity carries the link as its data.
        client.shouldOverrideUrlLoading(board, "https://example.com/page");
        assertEquals(AppConfig.Network_Url + "ahtml/newIndex", shadowOf(board).getLastLoadedUrl());
        assertEquals("https://example.com/page", shadowOf(main).getNextStartedActivity().getDataString());
        // A link under Network_Url is loaded in the board itself instead.
        client.shouldOverrideUrlLoading(board, AppConfig.Network_Url + "ahtml/notice/info?id=2");
        assertEquals(AppConfig.Network_Url + "ahtml/notice/info?id=2", shadowOf(board).getLastLoadedUrl());
    }

    @Test
    public void frequentServicesOpenTheirModuleAndTheTenthOpensTheCatalogue() throws Exception {
        MainActivity main = openMain();
        View grid = home(main).findViewById(R.id.rv_cyyw);
        tap(grid, main, "开工申请");
        assertEquals("WorkStartListActivity", nextScreen());
        // The tap is recorded locally by raising clickCount for module 200104 to 1; exactly one
        // matching row must appear, and the check waits for it.
        assertTrue(waitFor(() -> LitePal.where("moduleCode = ? and clickCount = ?", "200104", "1").count(UserPermisionTab.class) == 1));

        // "更多业务" does not start a screen: it moves the pager to page 2, which is why nextStarted
        // is null.
        tap(grid, main, "更多业务");
        assertEquals(2, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertNull(nextStarted());
    }

    @Test
    public void noticeAndBriefReportPopupsOpenTheirPageAndAreMarkedReadWhenClosed() throws Exception {
        MainActivity main = openMain();
        // Both popups are found before either is closed, so the dimming checks run with two
        // windows open.
        View notice = popup(main, "安全生产月通知");
        View report = popup(main, "五月工程简报");
        // While any popup shows, the activity window's alpha is 0.55.
        assertEquals(0.55f, main.getWindow().getAttributes().alpha, 0.01f);

        // tvGo opens the notice popup's page for id 31 and records the read through addReadUseAPP.
        notice.findViewById(R.id.tvGo).performClick();
        assertEquals(AppConfig.Network_Url + "ahtml/notice/pupopInfo?id=31", webUrl(nextStarted()));
        assertTrue(sent("pzhgc-a/anNotice/addReadUseAPP", "anNoticeId", "31"));
        // The other popup still shows, so the screen stays dimmed.
        assertEquals(0.55f, main.getWindow().getAttributes().alpha, 0.01f);

        // Closing the report with ivClose opens nothing but still marks report 41 read; with no
        // popup left the alpha returns to 1.
        report.findViewById(R.id.ivClose).performClick();
        assertNull(nextStarted());
        assertTrue(sent("pzhgc-a/briefReport/readReport", "brReportId", "41"));
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.01f);
    }

    @Test
    public void theChosenOrganisationIsShownAndSentToTheBoard() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_company).performClick();
        Activity select = openNext();
        assertTrue(select instanceof HomeSelectCompanyActivity);
        assertTrue(shows(select, "华南区域公司"));
        // The project tree is requested with manageProjectFlag "true".
        assertTrue(sent("pb-a/common/choseProject/projectTreeData", "manageProjectFlag", "true"));
        // Tapping a region that has children expands it instead of picking it; tapping the leaf
        // "上海分公司" then picks it and finishes the picker.
        tap(select, "华东区域公司");
        assertTrue(shows(select, "杭州分公司"));
        tap(select, "上海分公司");
        assertTrue(select.isFinishing());

        // Lets main handle the picker's result before its company label and board are read.
        layout(main);
        assertEquals("上海分公司", ((android.widget.TextView) main.findViewById(R.id.tv_company)).getText().toString());
        // The picked unit's id, 11, reaches the board through the same getAndroidOrganId call that
        // first carried "0".
        assertEquals("getAndroidOrganId(\"11\")", shadowOf((WebView) main.findViewById(R.id.home_webview)).getLastEvaluatedJavascript());
    }

    @Test
    public void searchingTheCompanyPickerFiltersTheLevelWithoutShrinkingIt() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_company).performClick();
        Activity select = openNext();
        assertTrue(shows(select, "华东区域公司"));
        EditText search = select.findViewById(R.id.search);
        search.setText("华南");
        // The search runs on the keyboard's search action, not on each change of text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layout(select);
        // find is used instead of shows so that the region's absence, not just the presence of
        // another, is checked.
        assertNull(find(select.getWindow().getDecorView(), "华东区域公司"));
        // An empty search restores both regions; searching 华东 afterwards still finds it, so each
        // filter starts from the full level, not from the list the last search narrowed.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(select, "华东区域公司"));
        assertTrue(shows(select, "华南区域公司"));
        search.setText("华东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(select, "华东区域公司"));
    }

    @Test
    public void theBoardOpensTheProjectsWithNodesDueAndAProjectsPlan() throws Exception {
        MainActivity main = openMain();
        // Calls toAndroidAllPlan as the page script would; the call opens the list of projects
        // with nodes due this month.
        board(main, "toAndroidAllPlan");
        Activity projects = openNext();
        assertTrue(shows(projects, "本月到期节点（5）"));
        assertTrue(shows(projects, "滨江项目"));
        // The first load sends organProjectId "0", the same value the board first received.
        assertTrue(sent("pzhgc-a/kanban/plan/all", "organProjectId", "0"));
        search(projects.findViewById(R.id.search), "二期");
        // The search term goes to the server as busProjectName, and the list shows only the
        // matching project.
        assertTrue(sent("pzhgc-a/kanban/plan/all", "busProjectName", "二期"));
        assertTrue(hides(projects, "滨江项目") && shows(projects, "示范项目二期"));
        tap(projects, "示范项目二期");
        Intent plan = nextStarted();
        // The short class name has everything up to its last dot removed, so only the simple name
        // is compared.
        assertEquals("PlanPointListActivity", plan.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
    }

    @Test
    public void theBoardSwitchesItsPlanThroughThePlanList() throws Exception {
        MainActivity main = openMain();
        // Passes the current plan id "1" and the JSON list of both plans; plan 1 is marked
        // current, so the only switch offered is to plan 2.
        board(main, "getAndroidPlanSelections", "1",
                "[{\"planId\":\"1\",\"planName\":\"主体结构计划\"},{\"planId\":\"2\",\"planName\":\"装修工程计划\"}]");
        Activity plans = openNext();
        assertTrue(shows(plans, "主体结构计划"));
        assertTrue(shows(plans, "当前计划"));
        // Only the other plan can be switched to.
        tap(plans, "切换");
        assertTrue(plans.isFinishing());
        // Switching finishes the plan list and sends the chosen plan's id and name to the board.
        assertEquals("setAndroidPlan(\"2\",\"装修工程计划\")",
                shadowOf((WebView) main.findViewById(R.id.home_webview)).getLastEvaluatedJavascript());
    }

    @Test
    public void theBoardOpensTheModelsDueAndAProjectsModelList() throws Exception {
        MainActivity main = openMain();
        // toAndroidAllModel opens the list of models due this month; tapping a project there opens
        // its model list.
        board(main, "toAndroidAllModel");
        Activity models = openNext();
        assertTrue(shows(models, "本月到期样板（4）"));
        tap(models, "滨江项目");
        assertEquals("ShowPlanListActivity", nextScreen());
    }

    @Test
    public void theBoardsTimeRangeIsPickedAndChecked() throws Exception {
        MainActivity main = openMain();
        // Type 0 with empty start and end dates opens the time picker; its popup is found by the
        // text "至".
        board(main, "openAndroidTimeView", 0, "", "");
        View time = popup(main, "至");
        // This picker dims the window to 0.4, not the 0.55 of the notice popups.
        assertEquals(0.4f, main.getWindow().getAttributes().alpha, 0.01f);
        tap(time, main, "本年");
        // The expected range is built from the current year so the test holds in any year: in year
        // Y, "本年" sends type "2" with Y-01-01 and Y-12-31.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tap(time, main, "确定");
        assertEquals("getAndroidTimeView(\"2\",\"" + year + "-01-01\",\"" + year + "-12-31\")",
                shadowOf((WebView) main.findViewById(R.id.home_webview)).getLastEvaluatedJavascript());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.01f);

        // A custom range needs both dates.
        board(main, "openAndroidTimeView", 3, "", "");
        // Type 3 is the custom range; confirming with both dates empty only shows a toast.
        View custom = popup(main, "至");
        tap(custom, main, "确定");
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesAreBrowsedByTypeAndOpened() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.tvNoticeMore).performClick();
        Activity notices = openNext();
        assertTrue(notices instanceof HomeNoticeListActivity);
        assertTrue(shows(notices, "关于开展季度安全检查的通知"));
        TabLayout tabs = notices.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        loaded(); // the tabs' arrival selects 全部 and loads it again: no answer comes after the next tab's
        tabs.getTabAt(2).select();
        // Selecting the third tab sends its type id "2", and the list then holds only that type's
        // notices.
        assertTrue(sent("pzhgc-a/anNotice/lookMoreList", "anNoticeTypeId", "2"));
        assertTrue(hides(notices, "关于开展季度安全检查的通知") && shows(notices, "混凝土结构施工规范更新"));
        tabs.getTabAt(0).select();
        // Going back to the first tab sends no anNoticeTypeId at all, so the wait checks that the
        // key is absent from the latest body.
        assertTrue(waitFor(() -> !last("pzhgc-a/anNotice/lookMoreList").has("anNoticeTypeId")));
        loaded();
        search(notices.findViewById(R.id.search), "安全");
        // The search term goes to the server as noticeTitle.
        assertTrue(sent("pzhgc-a/anNotice/lookMoreList", "noticeTitle", "安全"));
        assertTrue(hides(notices, "混凝土结构施工规范更新") && shows(notices, "关于开展季度安全检查的通知"));

        tap(notices, "关于开展季度安全检查的通知");
        // Opening a notice from the list sends the same read count as opening it from the
        // dashboard.
        assertEquals(AppConfig.Network_Url + "ahtml/notice/info?id=1", webUrl(nextStarted()));
        assertTrue(sent("pzhgc-a/anNotice/addReadCount", "anNoticeId", "1"));
    }

    /** A list longer than the screen is measured no higher than the screen. */
    @Test
    public void aLongListIsMeasuredAtMostTheScreensHeight() {
        // HomeRecyclerView's measured height for a list longer than the screen must equal
        // ScreenUtils' screen height.
        assertEquals(ScreenUtils.getScreenHeight(),
                measuredHeightOfALongList(new HomeRecyclerView(RuntimeEnvironment.getApplication())));
    }

    /**
     * Looks for a HomeFragment among main's fragments and returns its view; an AssertionError is
     * thrown when there is none, so a test never searches an empty view by mistake.
     */
    private static View home(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Calls the dashboard page's bridge ("androidJs") as the page's script would. */
    private static void board(MainActivity main, String method, Object... args) throws Exception {
        Object js = shadowOf((WebView) main.findViewById(R.id.home_webview)).getJavascriptInterface("androidJs");
        // getMethods lists public methods, inherited ones included. The first method with a
        // matching name is invoked, so overloads are not told apart by their arguments.
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // setAccessible lets a public method be called even when the bridge's class itself
                // is not public.
                m.setAccessible(true);
                // args must fit the parameter types, unboxing included: openAndroidTimeView gets
                // an Integer for its int and two strings. A mismatch makes invoke throw
                // IllegalArgumentException.
                m.invoke(js, args);
                // Lays out main so that any screen or popup the call opens is in place before the
                // caller looks for it.
                layout(main);
                return;
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** The shown popup window whose content has the text. */
    private static View popup(MainActivity main, String text) {
        // The one-element array carries the result out of the lambda, which can only capture
        // effectively final locals.
        View[] found = {null};
        assertTrue(text, waitFor(() -> {
            layout(main);
            // The window manager's shadow lists every view added as a window, so popups are found
            // here and not in the activity's own view tree.
            List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
            for (View v : views) {
                layout(v);
                // The activity's own decor view is skipped, so text on the screen itself never
                // counts as a popup; if several windows match, the last one listed wins.
                if (v != main.getWindow().getDecorView() && find(v, text) != null) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * A null intent fails here with an assertion, not later with a NullPointerException; started
     * web screens carry their address in "webview_url".
     */
    private static String webUrl(Intent intent) {
        assertNotNull(intent);
        return intent.getStringExtra("webview_url");
    }

    private static com.google.gson.JsonObject last(String path) {
        List<JsonElement> all = StubServer.posted(path);
        // An empty JSON object stands for nothing posted yet, so callers' has() checks simply fail
        // instead of throwing.
        return all.isEmpty() ? new com.google.gson.JsonObject() : all.get(all.size() - 1).getAsJsonObject();
    }

    /** Whether the app sent (or sends within 10 s) the value under the key as its latest call to the path. */
    static boolean sent(String path, String key, String value) {
        // Values are compared as strings, so a posted number 2 and a string "2" both match; a
        // missing key or a JSON null never matches.
        return waitFor(() -> {
            com.google.gson.JsonObject o = last(path);
            return o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString());
        });
    }
}
