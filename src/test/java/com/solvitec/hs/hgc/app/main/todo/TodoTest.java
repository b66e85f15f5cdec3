package com.solvitec.hs.hgc.app.main.todo;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.find;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextScreen;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.batechaudit.EGBatechAuditAcitity;
import com.solvitec.hs.hgc.app.main.home.bean.ToDoInfo;
import com.solvitec.hs.hgc.app.main.home.bean.TodoViewHolder;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.app.main.todo.detail.TodoDetailActivity;
import com.solvitec.hs.hgc.app.main.todo.detail.TodoDetailAdapter;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The to-do tab, a type's to-do list, its sync and batch acceptance; the list's routing. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /** Each test starts from the seeded rows (a batch acceptance marks rows done on the server). */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAtServer();
        StubServer.resetData();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theOverviewShowsEachDomainWithItsCountsAndOpensATypesList() throws Exception {
        MainActivity main = openMain();
        // Tapping the to-do entry switches the main screen to that tab before its content is
        // searched.
        main.findViewById(R.id.ll_todo).performClick();
        View todo = main.findViewById(R.id.todo_content_ll);
        assertTrue(shows(main, "智慧监理"));
        assertNotNull(find(main.findViewById(R.id.ctv_tab), "智慧建材"));
        assertTrue(shows(main, "待办事项"));
        // The counts are those of the rows: 11 to do in the engineering groups (one 现场检查 row is done).
        assertNotNull(find(main.getWindow().getDecorView(), "智慧工程 11"));
        assertNotNull(find(todo, "工程材料验收"));
        assertNotNull(find(todo, "实测实量"));
        // One of them is overdue (竣工验收, 已逾期2天): the banner's 超时事项 page and the type's tile count it.
        assertTrue(shows(main, "超时事项"));
        // assertEquals pins the exact text, so a view reading 智慧工程 11 would not pass for this
        // overdue count.
        assertEquals("智慧工程 1", find(main.getWindow().getDecorView(), "智慧工程 1").getText().toString());
        View tile = find(todo, "竣工验收");
        // Climbs from the type's label to the first ancestor whose subtree holds the overdue
        // counter, i.e. the tile of that type.
        while (tile.findViewById(R.id.tv_detailOver) == null) {
            tile = (View) tile.getParent();
        }
        assertEquals("1", ((TextView) tile.findViewById(R.id.tv_detailOver)).getText().toString());
        // The labour domain has no types.
        assertTrue(main.findViewById(R.id.rl_labourEmpty).isShown());

        tap(todo, main, "工程验收");
        Intent list = nextStarted();
        assertEquals(TodoDetailActivity.class.getName(), list.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing buscode extra fails here too.
        assertEquals(20012, list.getIntExtra("buscode", 0));
        assertEquals("工程验收", list.getStringExtra("name"));
    }

    @Test
    public void aTypesListGroupsByDayFiltersByTabAndSearchAndOpensItsItems() throws Exception {
        AppTestSupport.signIn();
        TodoDetailActivity list = openList(200104, "开工申请");
        assertTrue(shows(list, "开工申请待审核"));
        assertTrue(shows(list, "2024年05月"));
        assertTrue(shows(list, "20日"));
        assertTrue(shows(list, "待办(1)"));
        assertTrue(shows(list, "全部(1)"));
        // The first list request carries readState 0 for the 待办 tab and the type's code as the
        // first entry of busType, sent as a string.
        JsonObject first = last("group/message/todo/list");
        assertEquals(0, first.get("readState").getAsInt());
        assertEquals("200104", first.getAsJsonArray("busType").get(0).getAsString());
        // Only this type's rows: the other types' rows and their days are not listed.
        assertNull(find(list.getWindow().getDecorView(), "产值申报待审核"));
        assertNull(find(list.getWindow().getDecorView(), "18日"));

        tap(list, "开工申请待审核");
        Intent detail = nextStarted();
        // The greedy pattern removes everything up to the last dot, leaving the simple class name,
        // e.g. ".x.y.WorkStartDetailActivity" becomes "WorkStartDetailActivity".
        assertEquals("WorkStartDetailActivity", detail.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals("11", detail.getStringExtra("start_id"));

        tap(list, "已办");
        // Each tab change sends a new list request: 已办 sends readState 1 and 全部 leaves the field
        // out; requests go out asynchronously, so waitFor polls the latest one.
        assertTrue(waitFor(() -> last("group/message/todo/list").get("readState").getAsInt() == 1));
        tap(list, "全部");
        assertTrue(waitFor(() -> !last("group/message/todo/list").has("readState")));
        EditText search = list.findViewById(R.id.search);
        search.setText("竣工");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // str returns null for a missing or JSON-null key, so comparing from the literal side
        // stays null-safe.
        assertTrue(waitFor(() -> "竣工".equals(str(last("group/message/todo/list"), "keyword"))));
    }

    @Test
    public void theSyncBannerDownloadsTheNewOfflineData() throws Exception {
        AppTestSupport.signIn();
        // Auto sync is off so the list shows the update banner instead of downloading on its own.
        UserMgr.getInstance().setIsWifiAuto(false);
        TodoDetailActivity list = openList(20011, "现场检查");
        TextView banner = list.findViewById(R.id.tvFlag);
        assertTrue(waitFor(() -> banner.isShown()));
        assertEquals("有新的数据需要更新，点击更新", banner.getText().toString());
        // The local question table is empty before the banner is tapped and filled after, which
        // shows the download came from the banner.
        assertEquals(0, LitePal.count(SCQuestionTab.class));

        banner.performClick();
        assertTrue(waitFor(() -> !banner.isShown()));
        assertTrue(LitePal.count(SCQuestionTab.class) > 0);

        // The group lists its own rows, and its tabs count them: one to do, one done.
        assertTrue(shows(list, "现场检查问题待整改"));
        assertTrue(shows(list, "待办(1)") && shows(list, "已办(1)") && shows(list, "全部(2)"));
        assertNull(find(list.getWindow().getDecorView(), "工程验收待验收"));
        tap(list, "现场检查问题待整改");
        Activity question = openNext();
        assertEquals("SCQuestionDetailActivity", question.getClass().getSimpleName());
        assertTrue(shows(question, "1层顶板模板拼缝漏浆"));
        tap(list, "已办");
        assertTrue(shows(list, "现场检查问题待复验"));
        assertNull(find(list.getWindow().getDecorView(), "现场检查问题待整改"));
    }

    @Test
    public void engineeringChecksAreBatchAcceptedFromTheList() throws Exception {
        AppTestSupport.signIn();
        UserMgr.getInstance().setIsWifiAuto(false);
        TodoDetailActivity list = openList(20012, "工程验收");
        assertTrue(shows(list, "1#楼3层 钢筋隐蔽验收待您验收"));
        assertNull(find(list.getWindow().getDecorView(), "开工申请待审核"));
        tap(list, "批量验收");
        assertTrue(shows(list, "取消"));
        // Every item starts picked; the user drops one, then accepts the rest.
        View row = find(list.getWindow().getDecorView(), "1#楼3层 钢筋隐蔽验收待您验收");
        // Climbs to the direct child of the RecyclerView, the row's root, so the checkbox lookup
        // below stays inside that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Unpicks this row, so only the two 分户验收 items, ids 80004 and 80005, remain picked.
        row.findViewById(R.id.ll_check).performClick();
        layout(list);
        list.findViewById(R.id.tv_ys).performClick();
        Intent audit = nextStarted();
        assertEquals("EGBatechAuditAcitity", audit.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        @SuppressWarnings("unchecked")
        List<Integer> ids = (List<Integer>) audit.getSerializableExtra("task_id");
        assertEquals(Arrays.asList(80004, 80005), ids);

        // The user accepts both with a remark: they leave 待办 and show under 已办, and the counts follow.
        Activity batch = open(EGBatechAuditAcitity.class, audit);
        ((EditText) batch.findViewById(R.id.et_content).findViewById(R.id.count_edit_et)).setText("分户验收通过");
        // Passing with the typed remark submits the batch review; the audit screen finishes once
        // the request is done.
        batch.findViewById(R.id.tv_pass).performClick();
        assertTrue(waitFor(batch::isFinishing));
        assertEquals("分户验收通过", str(last("pzhgc-a/acceptance/batchReview"), "reviewRemark"));
        // After both accepted rows move to 已办: 1 to do plus 2 done make 3 in all.
        assertTrue(shows(list, "待办(1)") && shows(list, "已办(2)") && shows(list, "全部(3)"));
        assertNull(find(list.getWindow().getDecorView(), "1#楼1单元101 分户验收待您验收"));
        assertNotNull(find(list.getWindow().getDecorView(), "1#楼3层 钢筋隐蔽验收待您验收"));
        tap(list, "已办");
        assertTrue(shows(list, "1#楼1单元101 分户验收待您验收"));
        assertNotNull(find(list.getWindow().getDecorView(), "1#楼2单元102 分户验收待您验收"));
        assertNull(find(list.getWindow().getDecorView(), "1#楼3层 钢筋隐蔽验收待您验收"));
        // A search keeps the rows that contain it, and the counts follow.
        EditText search = list.findViewById(R.id.search);
        // Only the 1#楼2单元102 row contains 2单元, so the 全部 and 已办 tabs both count 1 and the 待办 tab
        // shows none.
        search.setText("2单元");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(list, "全部(1)") && shows(list, "已办(1)"));
        assertNull(find(list.getWindow().getDecorView(), "1#楼1单元101 分户验收待您验收"));
        assertNotNull(find(list.getWindow().getDecorView(), "1#楼2单元102 分户验收待您验收"));
    }

    @Test
    public void aListItemOpensTheScreenOfItsBusinessType() {
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // Each row pairs a business type code with the simple name of the screen it should open;
        // every item is bound with linkType 2.
        String[][] table = {
                {"200101", "PlanPointDetailActivity"}, {"2001041", "WorkStartDetailActivity"}, {"1018401", "WorkCompleteDetailActivity"},
                {"200201", "ContractPointDetailActivity"}, {"1016401", "ContractPointDetailActivity"}, {"1021301", "ValueDetailActivity"},
                {"200204", "AccountsDetailActivity"}, {"1019411", "SceneVisaDetailActivity"}, {"1019421", "SceneVisaDetailActivity"},
                {"1020301", "DesignChangeDetailActivity"}, {"1020306", "DesignChangeDetailActivity"}, {"200208", "CommunicationDetailActivity"},
                {"200109", "ShowPlanDetailActivity"}, {"20010901", "QuestionDetailActivity"}, {"200107", "WorkDailyDetailActivity"},
                {"1127405", "ViolationTicketDetailActivity"}, {"1126405", "BreakContractDetailActivity"}, {"200803", "QIQuestionDetailActivity"},
                {"200901", "TIQuestionDetailActivity"}, {"1156", "InspectReportDetailActivity"}, {"1161", "RoutineWorkDetailActivity"},
                {"1229301", "GCMADetailActivity"}, {"200902", "GIQuestionDetailActivity"}, {"13290302", "BridgeActivity"},
                {"11820702", "RoutineDetailActivity"}, {"11820201", "NoticeDetailActivity"}, {"11820601", "OnSiteDetailActivity"},
                {"11820602", "SafeLogDetailActivity"}, {"11820402", "RoutineDetailActivity"}};
        for (String[] row : table) {
            click(host, item(2, row[0]));
            Intent next = nextStarted();
            assertNotNull(row[0], next);
            assertEquals(row[0], row[1], next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
            // The bridge type passes the item's androidRedirect as webview_url, and types starting
            // 1182 pass a sourcetype: 111 for 11820702, 115 for 11820402, and 0, the same as
            // absent, for the rest.
            if (row[0].equals("13290302")) {
                assertEquals("http://h5.example/x", next.getStringExtra("webview_url"));
            } else if (row[0].startsWith("1182")) {
                assertEquals(row[0].equals("11820702") ? 111 : row[0].equals("11820402") ? 115 : 0, next.getIntExtra("sourcetype", 0));
            }
        }
        // A type the app does not handle, and a link to the PC.
        click(host, item(2, "20040801"));
        assertEquals("请去PC端操作", ShadowToast.getTextOfLatestToast());
        click(host, item(1, "200104"));
        // nextStarted gives null here because tapping a linkType 1 item starts no screen.
        assertNull(nextStarted());

        // A scene-check question opens only once it is stored locally.
        click(host, item(2, "200102"));
        assertTrue(waitFor(() -> "数据加载中，请稍后...".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted());
        SCQuestionTab question = new SCQuestionTab();
        question.questionOrderId = 77;
        assertTrue(question.save());
        click(host, item(2, "200102"));
        assertTrue(waitFor(() -> "SCQuestionDetailActivity".equals(nextScreen())));
    }

    /** A list longer than the screen is measured no higher than the screen. */
    @Test
    public void aLongListIsMeasuredAtMostTheScreensHeight() {
        // The list is measured against the screen's height, which is the most it may report.
        assertEquals(ScreenUtils.getScreenHeight(),
                AppTestSupport.measuredHeightOfALongList(new HomeRecyclerView(RuntimeEnvironment.getApplication())));
    }

    /**
     * Builds a to-do item; businessRecordId 77 is the record the scene-check case looks up, and
     * androidRedirect is the URL the bridge case passes on.
     */
    private static ToDoInfo item(int linkType, String busType) {
        ToDoInfo info = new ToDoInfo();
        info.moudleType = 3;
        info.linkType = linkType;
        info.todoType = busType;
        info.businessRecordId = 77;
        info.androidRedirect = "http://h5.example/x";
        return info;
    }

    /** Binds the item as the list's row and taps it. */
    private static void click(FragmentActivity host, ToDoInfo info) {
        // The adapter gets one item, so position 0 is that item's row.
        TodoDetailAdapter adapter = new TodoDetailAdapter(host, 200104, false, java.util.Collections.singletonList(info));
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        // The holder is created with the view type of position 0 so it matches the layout the
        // adapter binds for that item.
        TodoViewHolder holder = (TodoViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.allView.performClick();
    }

    private static TodoDetailActivity openList(int busCode, String name) {
        Intent intent = new Intent();
        intent.putExtra("buscode", busCode);
        intent.putExtra("name", name);
        return open(TodoDetailActivity.class, intent);
    }

    /**
     * The latest body posted to the path, or an empty object when none was, so has checks return
     * false instead of throwing.
     */
    private static JsonObject last(String path) {
        List<JsonElement> all = StubServer.posted(path);
        return all.isEmpty() ? new JsonObject() : all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Null for a missing key or a JSON null, otherwise the value as a string.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
