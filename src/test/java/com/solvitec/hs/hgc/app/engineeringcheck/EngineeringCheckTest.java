/*
 * Runs the engineering-acceptance screens end to end under Robolectric against a stub server that
 * is restarted from its seeded package before each test. Each test opens the board through the
 * permission grid entry and lets the sync fill the local tables. It then walks the check-item
 * picker and the report, detail and audit screens by finding views by their text and clicking
 * them. Assertions check the rendered text, the part cells' background resources, the rows stored
 * through EngineeringMgr and the JSON bodies the stub server recorded. The helpers at the end run
 * the main looper and lay the window out before any view is read, and re-marshal each started
 * intent before following it.
 */
package com.solvitec.hs.hgc.app.engineeringcheck;

import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cg.baseproject.manager.UserMgr;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.app.CvTestSupport;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGUserRoloEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.list.EGListActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * The acceptance board, its offline sync, choosing a check item, reporting parts (one or a batch),
 * a task's detail, auditing it alone or in a batch from the to-do list.
 * Seeded package (stubs/server/data/sync/engineeringcheck): item 302 钢筋隐蔽验收 on 1#楼 has 1F accepted (80001),
 * 3F awaiting the user's acceptance (80002), 屋面 returned (80003); 2F has no task.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineeringCheckTest {

    /**
     * Restarts the stub server on the port of the address the app is pointed at, so every test
     * begins with the seeded package, and then signs the test user in.
     */
    @Before
    public void setUp() throws Exception {
        // the tests change the server's copy of the package: each starts from the seeded one (same address)
        StubServer.start(java.net.URI.create(AppTestSupport.pointAtServer()).getPort());
        AppTestSupport.signIn();
    }

    /**
     * With automatic updates off, the board only shows a banner for new data. Tapping it downloads
     * the package, which fills the part tree, the task table and the check-item table, and leaves
     * the room list asking for an item.
     */
    @Test
    public void gridEntrySyncsTheAcceptancePackage() {
        UserMgr.getInstance().setIsWifiAuto(false); // automatic updates turned off in the settings
        EGListActivity board = openBoard();
        TextView banner = board.findViewById(R.id.tv_updata);
        // The banner appears only after the board has learned of newer data, so the test waits for
        // it instead of reading it at once.
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));
        assertEquals("有新的数据需要更新，点击更新", banner.getText().toString());
        banner.performClick();
        // Both conditions are awaited together: the banner hides and the part list gains the
        // second group only once the download has been written.
        assertTrue(waitFor(() -> banner.getVisibility() == View.GONE && shown(board, R.id.rv_part).contains("装饰装修")));
        // Each row's text lands on its own line, so this one string pins both the order of the
        // groups and the buildings under them.
        assertTrue(shown(board, R.id.rv_part).contains("主体结构\n1#楼\n2#别墅\n装饰装修\n1#楼"));
        // The first recorded download request is the one the banner tap made, and its body names
        // the user's project.
        assertEquals("101", StubServer.posted("pzhgc-a/acceptance/get/downloadUrl").get(0).getAsJsonObject().get("busProjectId").getAsString());
        assertEquals("1#楼1单元101", task("engineeringCheckId = ?", "80004").engCheckPartName);
        // Every check item in the package is stored, six in all.
        assertEquals(6, EngineeringMgr.getInstance().getCount(EGCheckItemTab.class));
        assertTrue(shown(board, R.id.rv_room).contains("请选择检查项"));
    }

    /**
     * A task field the package leaves out must be stored as null, the same as a task created on
     * the device.
     */
    @Test
    public void aTextTheDownloadedTaskLacksIsStoredAsNull() {
        syncedBoard();
        String unit = task("engineeringCheckId = ?", "80001").receiveContractorName; // the package gives 80001 no receiving unit
        // The message shows the stored value, so a failure reveals what placeholder was written
        // instead of null.
        assertNull("stored as '" + unit + "'", unit); // as a task saved on the device keeps it
    }

    @Test
    public void boardColoursEachPartByItsTaskStatus() {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "钢筋隐蔽验收");
        assertEquals(R.drawable.shape_change_blue_10, background(board, "1F"));    // 80001 已验收
        assertEquals(R.mipmap.eg_blue_kuang, background(board, "2F"));            // no task
        assertEquals(R.drawable.shape_change_yellow_10, background(board, "3F"));  // 80002 待验收
        assertEquals(R.drawable.shape_change_red_10, background(board, "屋面"));    // 80003 已退回
        click(board, "2#别墅"); // a villa is accepted as a whole, whatever the item's depth
        assertEquals(R.mipmap.eg_blue_kuang, background(board, "2#别墅"));
        // Only the villa row is listed, with no floors below it.
        assertEquals("2#别墅\n", shown(board, R.id.rv_room));
    }

    /**
     * Walks the picker from the root to a leaf and checks that the breadcrumb grows with each
     * level, that the picker closes on the leaf, and that the board and EngineeringMgr take the
     * chosen item.
     */
    @Test
    public void checkItemIsChosenFromTheTree() {
        EGListActivity board = syncedBoard();
        board.findViewById(R.id.tv_checkItem).performClick();
        Activity picker = follow(board);
        assertTrue(waitFor(() -> shown(picker, R.id.listview).contains("主体结构")));
        // The breadcrumb starts with the single root step before anything is chosen.
        assertEquals("全部\n", shown(picker, R.id.step_view));
        click(picker, "主体结构");
        assertTrue(waitFor(() -> shown(picker, R.id.listview).contains("钢筋隐蔽验收")));
        String items = shown(picker, R.id.listview);
        // Each item row shows its name, its full name and a third line, and this string pins all
        // three for two items plus the next item's name.
        assertTrue(items, items.contains("钢筋隐蔽验收\n主体结构-钢筋隐蔽验收\n不分单元整层\n模板验收\n主体结构-模板验收\n分单元整层\n分户验收"));
        assertEquals("全部\n主体结构\n", shown(picker, R.id.step_view));
        click(picker, "模板验收");
        // Choosing a leaf closes the picker rather than opening another level.
        assertTrue(waitFor(picker::isFinishing));
        assertTrue(waitFor(() -> "主体结构-模板验收".equals(((TextView) board.findViewById(R.id.tv_checkItem)).getText().toString())));
        // For this item the board lists the building's units, which it did not do for the seeded
        // item.
        assertTrue(waitFor(() -> shown(board, R.id.rv_unit).contains("1单元\n2单元")));
        assertEquals(View.VISIBLE, board.findViewById(R.id.tv_money).getVisibility()); // the user is the responsible unit
        // The choice is also kept in EngineeringMgr, where other screens read the selected item.
        assertEquals("主体结构-模板验收", EngineeringMgr.getInstance().getSelectCheckItemInfo().busCheckItemFullName);
    }

    /**
     * A row saved straight into the item table adds a third level under item 302. The picker then
     * shows that level, and tapping an earlier breadcrumb step goes back up.
     */
    @Test
    public void aTappedStepOfTheTreeOpensItsLevel() {
        EGListActivity board = syncedBoard();
        EGCheckItemTab child = new EGCheckItemTab(); // a third level below 钢筋隐蔽验收
        child.busCheckItemId = 399;
        child.busProjectParaId = 201;
        child.parentCheckItemId = 302;
        child.busCheckItemName = "钢筋原材";
        child.busCheckItemFullName = "主体结构-钢筋隐蔽验收-钢筋原材";
        // Saved before the picker opens, so the tree reads it when it loads.
        child.save();
        board.findViewById(R.id.tv_checkItem).performClick();
        Activity picker = follow(board);
        click(picker, "主体结构");
        click(picker, "钢筋隐蔽验收");
        assertTrue(waitFor(() -> shown(picker, R.id.listview).contains("钢筋原材")));
        assertEquals("全部\n主体结构\n钢筋隐蔽验收\n", shown(picker, R.id.step_view));
        click(picker, "主体结构"); // the step, back one level
        assertTrue(waitFor(() -> shown(picker, R.id.listview).contains("模板验收")));
        assertEquals("全部\n主体结构\n", shown(picker, R.id.step_view));
    }

    /**
     * Reporting 2F, which has no task: submitting is refused until every photo card is filled. A
     * good submit is stored locally as a pending change, and the next resume uploads it and
     * downloads the server's task in its place.
     */
    @Test
    public void partIsReportedForAcceptanceAndUploadedOnTheNextSync() throws IOException {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "钢筋隐蔽验收");
        Activity apply = clickAndFollow(board, "2F");
        assertTrue(waitFor(() -> screen(apply).contains("保护层垫块")));
        String form = screen(apply);
        // The form is pre-filled with the part name, a unit and a person taken from the package.
        assertTrue(form, form.contains("1#楼2层") && form.contains("示范建设公司") && form.contains("张三"));
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请补齐拍照要求后提交~", ShadowToast.getTextOfLatestToast());
        // Two photos go to each of the two picture cards, found through their labels.
        takePhotos(apply, labelled(apply, "钢筋绑扎"));
        takePhotos(apply, labelled(apply, "保护层垫块"));
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(apply::isFinishing));
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        // The board shows 2F as awaiting acceptance straight away, before anything is uploaded.
        assertTrue(waitFor(() -> background(board, "2F") == R.drawable.shape_change_yellow_10));
        EGengineeringTaskTab saved = task("busBuildingFloorId = ?", "1012");
        // isChange 1 marks the local row as waiting for upload, and the sync below resets it to 0.
        assertEquals(1, saved.isChange);
        assertEquals(1001, saved.getSupervisionUser().supervisionUserId);
        assertEquals(2, saved.getAttachGroupList().size());

        // back on the board the change is found and, updates being automatic, uploaded at once
        int downloads = StubServer.posted("pzhgc-a/acceptance/get/downloadUrl").size();
        resume(board);
        synced(downloads);
        // The row for floor 1012 now has isChange 0, so the upload has been accounted for.
        assertNotNull(task("busBuildingFloorId = ? and isChange = ?", "1012", "0"));
        JsonObject sent = StubServer.posted("pzhgc-a/acceptance/upload").get(0).getAsJsonObject().getAsJsonArray("projectPara").get(0).getAsJsonObject();
        assertEquals(1012, sent.get("busBuildingFloorId").getAsInt());
        assertEquals(1001, sent.get("supervisionUserId").getAsInt());
        assertEquals("保护层垫块", sent.getAsJsonArray("pictureGroupList").get(1).getAsJsonObject().get("attachGroupName").getAsString());
        // Local photo paths are sent as server URLs under uploads/, so the photos were uploaded
        // before the task was.
        assertTrue(sent.getAsJsonArray("pictureGroupList").get(0).getAsJsonObject().getAsJsonArray("attachList").get(0).getAsString()
                .startsWith(StubServer.url() + "uploads/"));
        // the server's task came back with the download, with the user's roles on it
        EGengineeringTaskTab back = task("busBuildingFloorId = ?", "1012");
        // The id and the awaiting status together show the stored row is now the server's copy,
        // not the one saved on the device.
        assertTrue(back.engineeringCheckId > 81000 && back.engCheckStatusCode == EGCheckStatusEnum.DYS.getCode());
        assertTrue(back.getUserRole().contains(EGUserRoloEnum.MRJLR.getCode()));
        assertEquals("1#楼2层", back.engCheckPartName);
    }

    /**
     * Picks two floors at once from the batch picker and submits a single form. Each floor gets
     * its own pending row with the same contractor, and the board recolours both floors.
     */
    @Test
    public void batchPickedFloorsAreReportedTogether() throws IOException {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "模板验收");
        assertEquals(R.drawable.shape_change_yellow_10, background(board, "1F")); // 80006 in unit 1
        // This is the button that appears when the user is the responsible unit, and it opens the
        // floor picker for the building.
        board.findViewById(R.id.tv_money).performClick();
        Activity pick = follow(board);
        assertTrue(waitFor(() -> "主体结构-1#楼".equals(((TextView) pick.findViewById(R.id.tv_part_name)).getText().toString())));
        click(pick, "1F"); // already reported: not selectable
        click(pick, "2F");
        click(pick, "3F");
        pick.findViewById(R.id.tv_sure).performClick();
        // Confirming closes the picker at once, and the report form is started from the picker,
        // not from the board.
        assertTrue(pick.isFinishing());
        Activity apply = follow(pick);
        assertTrue(waitFor(() -> screen(apply).contains("模板支撑")));
        String form = screen(apply);
        // Both chosen parts appear in one line, joined by 、.
        assertTrue(form, form.contains("1#楼2层、1#楼3层") && form.contains("王五") && form.contains("李四"));
        takePhotos(apply, labelled(apply, "模板支撑"));
        apply.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(apply::isFinishing));
        assertTrue(waitFor(() -> background(board, "2F") == R.drawable.shape_change_yellow_10)); // the board reloads after the submit
        assertEquals(R.drawable.shape_change_yellow_10, background(board, "3F"));
        assertEquals(R.mipmap.eg_blue_kuang, background(board, "屋面"));
        // One local row per floor, each still pending upload and carrying the contractor chosen on
        // the form.
        for (String floor : new String[]{"1012", "1013"}) {
            EGengineeringTaskTab t = task("busCheckItemId = ? and busBuildingUnitId = ? and busBuildingFloorId = ?", "303", "1101", floor);
            assertEquals(1, t.isChange);
            assertEquals(1003, t.getContractorUser().contractorUserId);
        }
    }

    /**
     * The detail lists each acceptor with name, remark and status, and offers the action that fits
     * the user's role and the task state. Accepting is offered on an awaiting task, and
     * re-applying on a returned one.
     */
    @Test
    public void taskDetailShowsEachAcceptorAndTheUsersAction() {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "分户验收");
        Activity detail = clickAndFollow(board, "101");
        assertTrue(waitFor(() -> screen(detail).contains("区域验收人") && screen(detail).contains("101户申请分户验收")));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("1#楼1单元101") && shown.contains("101户申请分户验收"));
        // Each block reads label, name, a colon, the remark (shown as - when there is none) and
        // the status.
        assertTrue(shown, shown.contains("接收单位:\n示范监理公司\n接收人:\n李四:-\n已验收") && shown.contains("监理单位验收人:\n张三:-\n待验收")
                && shown.contains("建设单位验收人:\n王五:-\n已验收") && shown.contains("区域验收人:\n赵六:-\n已验收"));
        TextView action = detail.findViewById(R.id.tv_operate);
        assertEquals("验收", action.getText().toString()); // the user is its supervisor and has not accepted yet
        assertEquals(View.VISIBLE, action.getVisibility());

        // Closing the detail returns to the board, where chooseItem opens the picker again.
        detail.finish();
        chooseItem(board, "主体结构", "钢筋隐蔽验收");
        assertTrue(waitFor(() -> background(board, "屋面") == R.drawable.shape_change_red_10));
        Activity returned = clickAndFollow(board, "屋面");
        assertTrue(waitFor(() -> screen(returned).contains("保护层厚度不足")));
        TextView again = returned.findViewById(R.id.tv_operate);
        assertEquals("重新申请验收", again.getText().toString()); // returned, and the user is the responsible unit
        again.performClick();
        Activity apply = follow(returned);
        assertTrue(waitFor(() -> screen(apply).contains("屋面钢筋完成")));
        assertEquals(View.GONE, apply.findViewById(R.id.tv_save).getVisibility()); // a re-application is not kept as a draft
    }

    /**
     * Passing the awaiting 3F task as its only acceptor marks it accepted and pending audit upload
     * on the device. The next resume sends the review under checkProjectPara, and the server's
     * copy then keeps the pass and the remark.
     */
    @Test
    public void auditPassesTheTaskAndTheNextSyncUploadsIt() {
        EGListActivity board = syncedBoard();
        chooseItem(board, "主体结构", "钢筋隐蔽验收");
        Activity detail = clickAndFollow(board, "3F");
        TextView action = detail.findViewById(R.id.tv_operate);
        // The action label is set after the task loads, so the test waits for it before clicking.
        assertTrue(waitFor(() -> "验收".equals(action.getText().toString())));
        action.performClick();
        Activity audit = follow(detail);
        type(audit.findViewById(R.id.et_content), "间距合格");
        audit.findViewById(R.id.tv_pass).performClick();
        assertTrue(waitFor(audit::isFinishing));
        assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
        EGengineeringTaskTab done = task("engineeringCheckId = ?", "80002");
        assertEquals(EGCheckStatusEnum.YYS.getCode(), done.engCheckStatusCode); // the only acceptor has passed it
        // isAudit 1 marks the review as waiting for upload, and the sync resets it to 0.
        assertEquals(1, done.isAudit);
        // The still-open detail refreshes with the remark and the new status.
        assertTrue(waitFor(() -> screen(detail).contains("张三:间距合格\n已验收")));
        assertEquals(R.drawable.shape_change_blue_10, background(board, "3F"));

        detail.finish();
        int downloads = StubServer.posted("pzhgc-a/acceptance/get/downloadUrl").size();
        resume(board);
        synced(downloads);
        assertNotNull(task("engineeringCheckId = ? and isAudit = ?", "80002", "0"));
        // Reviews are sent under checkProjectPara, while new reports are sent under projectPara.
        JsonObject sent = StubServer.posted("pzhgc-a/acceptance/upload").get(0).getAsJsonObject().getAsJsonArray("checkProjectPara").get(0).getAsJsonObject();
        assertEquals(80002, sent.get("engineeringCheckId").getAsInt());
        assertEquals(EGCheckStatusEnum.YYS.getCode(), sent.get("supervisionUserStatusCode").getAsInt());
        assertEquals("间距合格", sent.get("remark").getAsString());
        EGengineeringTaskTab back = task("engineeringCheckId = ?", "80002");
        assertEquals(EGCheckStatusEnum.YYS.getCode(), back.engCheckStatusCode);
        assertEquals("间距合格", back.getSupervisionUser().supervisionRemark);
    }

    @Test
    public void todoBatchAcceptReviewsTheChosenTasks() {
        EGListActivity board = syncedBoard();
        // A bare FragmentActivity starts the batch audit screen, the same way a to-do entry would.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EngineeringJumpUtils.jumpToEGBatchAuditActivity(host, Arrays.asList(80004, 80005)); // the to-do rows' businessRecordIds
        Activity batch = follow(host);
        type(batch.findViewById(R.id.et_content), "分户验收通过");
        batch.findViewById(R.id.tv_pass).performClick();
        assertTrue(waitFor(batch::isFinishing));
        JsonObject sent = StubServer.posted("pzhgc-a/acceptance/batchReview").get(0).getAsJsonObject();
        // The chosen ids are sent together as one JSON array.
        assertEquals("[80004,80005]", sent.get("ckEngineeringCheckIds").toString());
        assertEquals(EGCheckStatusEnum.YYS.getCode(), sent.get("reivewTypeCode").getAsInt());

        int downloads = StubServer.posted("pzhgc-a/acceptance/get/downloadUrl").size();
        resume(board); // the server has newer data: downloaded at once
        synced(downloads);
        assertNotNull(task("engineeringCheckId = ? and engCheckStatusCode = ?", "80004", "" + EGCheckStatusEnum.YYS.getCode()));
        EGengineeringTaskTab other = task("engineeringCheckId = ?", "80005"); // 王五 has still to accept it
        assertEquals(EGCheckStatusEnum.DYS.getCode(), other.engCheckStatusCode);
        // The supervisor part of 80005 is passed with the remark, although the task as a whole
        // still awaits another acceptor.
        assertEquals(EGCheckStatusEnum.YYS.getCode(), other.getSupervisionUser().supervisionStatusCode);
        assertEquals("分户验收通过", other.getSupervisionUser().supervisionRemark);
    }

    // ---- steps shared by the engineering-check tests ----

    /** Taps the grid entry 200103 as the app-service tab does. */
    static EGListActivity openBoard() {
        // A bare FragmentActivity hosts the click so that the grid handler can start the board
        // from it.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = 200103;
        tab.moduleName = "工程验收";
        // dealClick chooses the screen by moduleCode, and the board is the activity it starts.
        UserPermisionMgr.dealClick(host, tab);
        EGListActivity board = (EGListActivity) follow(host);
        assertNotNull(board);
        return board;
    }

    /** The board once its automatic update (on by default) has loaded the package. */
    static EGListActivity syncedBoard() {
        // Relies on automatic updates being on, and waits for the second group, which is only
        // listed once the download is stored.
        EGListActivity board = openBoard();
        assertTrue(waitFor(() -> shown(board, R.id.rv_part).contains("装饰装修")));
        return board;
    }

    /** Opens the check-item picker from the board and walks down to the item. */
    static void chooseItem(EGListActivity board, String... path) {
        board.findViewById(R.id.tv_checkItem).performClick();
        Activity picker = follow(board);
        for (String name : path) {
            // Each level of the tree loads in the background, so every name is awaited before it
            // is clicked.
            assertTrue(name, waitFor(() -> shown(picker, R.id.listview).contains(name)));
            click(picker, name);
        }
        assertTrue(waitFor(picker::isFinishing));
        // The board shows the full name, so for the path 主体结构, 钢筋隐蔽验收 the label 主体结构-钢筋隐蔽验收 ends
        // with the last step.
        assertTrue(waitFor(() -> ((TextView) board.findViewById(R.id.tv_checkItem)).getText().toString().endsWith(path[path.length - 1])));
        // A layout pass binds the room cells so callers can read their backgrounds at once.
        layout(board);
    }

    /** The background resource of the board's part cell showing this name. */
    static int background(EGListActivity board, String part) {
        // Matches the cell text exactly, so 1F does not match 1#楼.
        Predicate<View> named = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(part);
        assertTrue(part, waitFor(() -> {
            // The layout pass sits inside the wait so that rows bound after a reload can be found.
            layout(board);
            return find(board.findViewById(R.id.rv_room), named) != null;
        }));
        android.graphics.drawable.Drawable d = find(board.findViewById(R.id.rv_room), named).getBackground();
        // Returns the resource id the background was inflated from, or 0 when the cell has none,
        // for comparison with R.drawable and R.mipmap ids.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Waits for the board's next download (after the given count): its loading dialog closes once the tables are rewritten. */
    static void synced(int downloads) {
        // Given a count of 1, for example, it waits until a second download request is recorded
        // and has finished.
        CvTestSupport.downloaded("pzhgc-a/acceptance/get/downloadUrl", downloads);
    }

    /** The first task row of the user and project matching the clause, or null. */
    static EGengineeringTaskTab task(String... where) {
        // The where arguments are a clause followed by its values, as in ("engineeringCheckId =
        // ?", "80002"). An empty result gives null.
        List<EGengineeringTaskTab> list = EngineeringMgr.getInstance().getList(EGengineeringTaskTab.class, true, -1, where);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The user comes back to the screen (the one opened from it has closed). */
    static void resume(Activity screen) {
        // Pausing first gives the board a full pause and resume cycle, so its resume work runs
        // again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /** The user types into the (count) edit box. */
    static void type(View box, String text) {
        // box may be the EditText itself or a layout holding one, because find also tests the
        // root.
        View edit = find(box, v -> v instanceof android.widget.EditText);
        ((android.widget.EditText) edit).setText(text);
    }

    /** The view whose text starts with the label. */
    static View labelled(Activity screen, String label) {
        layout(screen);
        // Uses a prefix match, so a label followed by more text on the same view is still found.
        // The first match in depth-first order wins.
        View v = find(screen.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().startsWith(label));
        assertNotNull(label, v);
        return v;
    }

    /** All text the screen shows, after a layout pass. */
    static String screen(Activity a) {
        layout(a);
        return text(a.getWindow().getDecorView());
    }

    /** The text of a view of the screen after a layout pass. */
    static String shown(Activity screen, int id) {
        layout(screen);
        return text(screen.findViewById(id));
    }

    /**
     * The next screen the given one started, opened with the intent as Android delivers it: its extras marshalled
     * into a copy (the screens pass tasks and items by intent and change them).
     */
    static Activity follow(Activity from) {
        // peek leaves the intent queued, so AppTestSupport.follow can still take it afterwards.
        Intent next = shadowOf(from).peekNextStartedActivity();
        // Only intents naming a component are re-marshalled.
        if (next != null && next.getComponent() != null) {
            Parcel parcel = Parcel.obtain();
            // Writing the intent to a Parcel and reading it back gives extras that are fresh
            // copies. The opened screen can then change a passed task or item without touching the
            // sender's object.
            next.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent sent = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // The test's class loader is set so that app classes inside the extras can be
            // unmarshalled.
            sent.setExtrasClassLoader(EngineeringCheckTest.class.getClassLoader());
            // The copy replaces the extras inside the same queued intent, so AppTestSupport.follow
            // delivers the marshalled version.
            next.replaceExtras(sent);
        }
        return AppTestSupport.follow(from);
    }

    /** Clicks the row showing the text and opens the screen it starts. */
    static Activity clickAndFollow(Activity from, String label) {
        click(from, label);
        // The click starts the next screen from a listener, so the test waits until a started
        // activity is queued.
        assertTrue(label, waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Activity next = follow(from);
        layout(next);
        return next;
    }

    /** Clicks the (nearest clickable parent of the) view showing exactly this text. */
    static void click(Activity in, String label) {
        Predicate<View> named = x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label);
        // Rows fill in from background loads, so the label is awaited with a layout pass each
        // time.
        assertTrue(label, waitFor(() -> { // lists fill in from background loads
            layout(in);
            return find(in.getWindow().getDecorView(), named) != null;
        }));
        View v = find(in.getWindow().getDecorView(), named);
        // Climbs to the nearest ancestor with a click listener, because rows usually listen on
        // their root rather than on the text view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        layout(in);
    }

    /** The user takes two photos for the picture card (a PicGridView) holding this view. */
    static void takePhotos(Activity screen, View inCard) throws IOException {
        View card = inCard;
        // Climbs from the labelled view to the first ancestor that contains the card's photo
        // button.
        while (card.findViewById(R.id.iv_pic) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.iv_pic).performClick();
        // Tapping the button starts a picker for a result, and that queued request is answered
        // below.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        // Two small files are written to the app's cache directory, and their paths are returned
        // as the picker's selection.
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            paths.add(f.getAbsolutePath());
        }
        // The request's service_code, or 0 if it has none, is sent back with the paths.
        Intent result = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths)
                .putExtra("service_code", camera.getIntExtra("service_code", 0));
        // receiveResult delivers the answer to the screen's onActivityResult as RESULT_OK.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, result);
        layout(screen);
    }

    /**
     * Three rounds of running the main looper for 20 ms followed by a measure and layout. Each
     * round lets posted work, such as adapters binding rows, complete before the next pass. The
     * window is 480 px wide and at least 800 tall: a content height of 300 gives 800, and 1200
     * gives 1200.
     */
    static void layout(Activity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
    }

    /**
     * Depth-first and pre-order, returning the first match. Any view that is not VISIBLE is
     * skipped together with its subtree, so hidden or gone views are never returned.
     */
    static View find(View root, Predicate<View> test) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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
