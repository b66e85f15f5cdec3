/*
 * These tests cover the message centre against StubServer's seeded messages, using the
 * MainTestSupport helpers. The first test opens the centre from the main screen and taps rows by
 * title. It checks the started intent, the setRead posts StubServer recorded, the unread counts,
 * and each row's read mark. The second test skips the centre's list: it binds hand-built
 * MCDetailInfo rows into an MCAdapter to check where each inspection-module type routes. setUp
 * restores the seeded data before every test, and tearDown closes the activities that were opened.
 */
package com.solvitec.hs.hgc.app.message;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.find;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.app.message.detail.MessageDetailActivity;
import com.solvitec.hs.hgc.app.message.list.MCAdapter;
import com.solvitec.hs.hgc.app.message.list.MCDetailInfo;
import com.solvitec.hs.hgc.app.message.list.MessageCenterActivity;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The message centre and a message's detail; the centre's routing. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /** Each test starts from the seeded rows (reading a message marks its row read on the server). */
    @Before
    public void setUp() throws Exception {
        // pointAtServer also returns the server's base URL, which the page check later in the test
        // builds on.
        AppTestSupport.pointAtServer();
        StubServer.resetData();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theCentreListsMessagesByMonthMarksThemReadAndOpensEachKind() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.rl_message).performClick();
        Activity centre = openNext();
        assertTrue(centre instanceof MessageCenterActivity);
        // The counts are those of the unread rows, by kind.
        assertTrue(shows(centre, "未读消息 4 条（通知 2，提醒 1，待阅 1）"));
        assertTrue(shows(centre, "2024-04"));

        // An unread message is marked read and opens its record.
        tap(centre, "开工申请已通过");
        // nextStarted takes the intent that the tap started, and name reduces it to the bare class
        // name.
        assertEquals("WorkStartDetailActivity", name(nextStarted()));
        // The tapped message alone is sent as read. Its id appears as the request's only entry.
        assertTrue(waitFor(() -> ids(last("group/message/setRead")).equals("[\"11\"]")));
        // Reading one notice drops the total from 4 to 3 and the notice count from 2 to 1, leaving
        // the other kinds unchanged.
        assertTrue(shows(centre, "未读消息 3 条（通知 1，提醒 1，待阅 1）"));
        assertTrue(waitFor(() -> flag(centre, "开工申请已通过") == R.drawable.shape_grey_circle));
        // An untouched row still carries the red unread shape.
        assertEquals(R.drawable.shape_red, flag(centre, "实测实量已提交"));
        // A plain message opens its detail, which the server fills.
        tap(centre, "产值申报已退回");
        Activity detail = openNext();
        assertTrue(detail instanceof MessageDetailActivity);
        assertTrue(shows(detail, "4月产值申报已退回，请修改后重新提交。"));
        assertTrue(shows(detail, "王五  2024-05-19 16:00:00"));
        // A file and a page.
        tap(centre, "施工方案已发布");
        // A file message starts the preview with the file's name as an extra.
        Intent file = nextStarted();
        assertEquals("PreviewFileActivity", name(file));
        assertEquals("主体结构施工方案.pdf", file.getStringExtra("filename"));
        tap(centre, "质量月活动通知");
        // A page message opens the web view at the base URL plus the message's relative path.
        assertEquals(AppTestSupport.pointAtServer() + "ahtml/notice/quality-month.html", nextStarted().getStringExtra("webview_url"));
        // Another project's message is not opened.
        tap(centre, "滨江项目开工申请已通过");
        // A message from another project only shows a toast and starts nothing.
        assertEquals("该消息不属于当前项目，请切换项目后查看", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Marking all as read sends a request that includes the last unread id and readState 1.
        // Every count then drops to 0 and every row turns grey.
        tap(centre, "全部已读");
        assertTrue(waitFor(() -> ids(last("group/message/setRead")).contains("\"13\"")));
        assertEquals(1, last("group/message/setRead").get("readState").getAsInt());
        assertTrue(shows(centre, "未读消息 0 条（通知 0，提醒 0，待阅 0）"));
        assertTrue(waitFor(() -> flag(centre, "实测实量已提交") == R.drawable.shape_grey_circle));
    }

    @Test
    public void messagesOfTheInspectionModulesOpenTheirModule() throws Exception {
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // The batch message opens the QI list and stores the message's busId, 77, under
        // QI_BATCH_ID plus the project id "101".
        assertEquals(QIListActivity.class.getName(), click(host, message("20080301", "品质巡检批次")).getComponent().getClassName());
        assertEquals(77, SharedPreferencesUtils.getInstance().get(QIListActivity.QI_BATCH_ID + "101", 0));
        Intent ti = click(host, message("2009010101", "重点巡查"));
        assertEquals("ThirdInspectionActivity", name(ti));
        assertEquals("GroupInspectionActivity", name(click(host, message("2009020101", "集团巡检"))));
        assertEquals("PlanPointDetailActivity", name(click(host, message("200101", "进度计划"))));
        // This type starts no screen and only shows a toast.
        assertNull(click(host, message("20040802", "反馈")));
        assertEquals("请去PC端操作", ShadowToast.getTextOfLatestToast());
    }

    private static MCDetailInfo message(String busType, String name) {
        MCDetailInfo info = new MCDetailInfo();
        info.moduleType = 2;
        info.linkType = 2;
        info.todoType = busType;
        info.busTypeName = name;
        info.busId = 77;
        info.msgId = "90";
        info.readState = "1";
        info.projectId = "101";
        return info;
    }

    /** Binds the message as the centre's row and taps it; the screen it started, or null. */
    private static Intent click(FragmentActivity host, MCDetailInfo info) {
        // The adapter is bound to a throwaway RecyclerView, so the row's own click handler runs
        // without the centre screen or any server data.
        MCAdapter adapter = new MCAdapter(host, Collections.singletonList(info));
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        // The result is null when the tap started nothing, as with the 20040802 message.
        return nextStarted();
    }

    /** The read mark of the centre's row with this title: grey when read, red when not. */
    private static int flag(Activity centre, String title) {
        layout(centre);
        View row = find(centre.getWindow().getDecorView(), title);
        // The climb stops at the direct child of the RecyclerView, which is the row's item view.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The shadow reports the resource id that the background was inflated from, which is
        // compared against the grey and red shape ids.
        return shadowOf(row.findViewById(R.id.tv_readFlag).getBackground()).getCreatedFromResId();
    }

    private static String name(Intent intent) {
        // The greedy regex drops everything up to the last dot, so ".detail.MessageDetailActivity"
        // becomes "MessageDetailActivity".
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    private static String ids(JsonObject read) {
        JsonArray ids = read.getAsJsonArray("messageIdList");
        // An empty string is returned when the body has no id list, including the empty object
        // that last returns when nothing has been posted.
        return ids == null ? "" : ids.toString();
    }

    private static JsonObject last(String path) {
        List<JsonElement> all = StubServer.posted(path);
        // An empty JsonObject stands for "no post yet", which lets the waits above poll before the
        // first request.
        return all.isEmpty() ? new JsonObject() : all.get(all.size() - 1).getAsJsonObject();
    }
}
