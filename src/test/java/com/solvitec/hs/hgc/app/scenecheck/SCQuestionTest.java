/*
 * Robolectric tests for the scene-check question list and the add-question screen. The list part
 * covers tabs, filters, header figures and the batch popup. The rest covers drafts, the order of
 * field checks on submit, and the check-item, description, part and batch pickers. One offline
 * round trip uploads a new question together with its rectification and review. Every test signs
 * in and resets the StubServer data, and each then starts from syncedSceneCheck. chooseBatch,
 * chooseRooms and chooseCheckItem skip the pickers: they load downloaded rows from LitePal and
 * post the EventBus messages those pickers send, so they only work after a sync.
 */
package com.solvitec.hs.hgc.app.scenecheck;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.QsTestSupport.assertShown;
import static com.solvitec.hs.hgc.app.QsTestSupport.click;
import static com.solvitec.hs.hgc.app.QsTestSupport.longPressRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.pickScUsers;
import static com.solvitec.hs.hgc.app.QsTestSupport.popup;
import static com.solvitec.hs.hgc.app.QsTestSupport.question;
import static com.solvitec.hs.hgc.app.QsTestSupport.syncFrom;
import static com.solvitec.hs.hgc.app.QsTestSupport.row;
import static com.solvitec.hs.hgc.app.QsTestSupport.syncedSceneCheck;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapExact;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapInDialog;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.toastOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.utils.DateUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion.SCAddQustionActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist.SCQuestionListActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding.SCSelectBuildingActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart.SCSelectPartActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit.SCSelectUnitActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime.SCShortTimeListActivity;
import com.solvitec.hs.hgc.app.scenecheck.questiondetail.SCQuestionDetailActivity;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.BatechListActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * 现场检查（200102）的问题：问题列表（页签、筛选、批次弹窗、统计），离线同步（本地登记的问题和它的整改、
 * 复验随下次同步上传，服务器并入后再下载），草稿，登记问题，选检查项、问题描述、部位，
 * 新问题的批次。
 */
@RunWith(RobolectricTestRunner.class)
public class SCQuestionTest {

    static final String UPLOAD = "pzhgc-a/inspect/question/upLoad";

    @Before
    public void setUp() throws Exception {
        // Signing in comes before the reset. Each test then syncs for itself, so every test sees
        // the same downloaded data.
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** 列表中问题行的文字 */
    static String rows(Activity list) {
        // layout forces a layout pass so the adapter's rows exist before their text is read. The
        // lookup falls back to listView when no view has the id listview.
        layout(list);
        View rows = list.findViewById(R.id.listview);
        return text(rows != null ? rows : list.findViewById(R.id.listView));
    }

    static SCAddQustionActivity addScreen(SCQuestionListActivity list) {
        // Every add test starts here. The title and the 保存草稿 button confirm that the add screen
        // has loaded.
        SCAddQustionActivity add = (SCAddQustionActivity) tapAndFollow(list, "新增问题");
        assertShown(add, "新增问题", "保存草稿");
        return add;
    }

    /** 选定批次，如批次列表选中后那样（保存选择，发出 10027） */
    static void chooseBatch(int batchId) {
        // Loads the downloaded batch and stores it in SceneCheckMgr as the selected batch, then
        // posts CHANGE_BATECH with true. findFirst gives null for an id that was not downloaded.
        SCBatechTab batch = LitePal.where("ckSceneInspectBatchId = ?", String.valueOf(batchId)).findFirst(SCBatechTab.class);
        SceneCheckMgr.getInstance().setSelectBatechInfo(batch);
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_BATECH, true));
    }

    /** 部位选择的结果（10032）：下载的房间 */
    static void chooseRooms(int... roomIds) {
        List<SCRoomTab> rooms = new ArrayList<>();
        for (int id : roomIds) {
            // Rooms are looked up in the order given, and the add screen lists them in that order,
            // joined with ';'.
            rooms.add(LitePal.where("busBuildingRoomId = ?", String.valueOf(id)).findFirst(SCRoomTab.class));
        }
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC_SELECT_PART, rooms));
    }

    /** 检查项选择的结果（10029）：下载的检查项，带默认人员 */
    static void chooseCheckItem(int itemId) {
        // get(0) throws if no downloaded check item has this id. Posting the item fills in its
        // default unit and people, as the picker would.
        SCCheckItemTab item = SceneCheckMgr.getInstance().getList(SCCheckItemTab.class, true, -1, "busCheckItemId = ?", String.valueOf(itemId)).get(0);
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC_SELECT_CHECK_ITEM, item));
    }

    @Test
    public void gridSyncsThenListsQuestionsByTabAndFilter() {
        SCQuestionListActivity list = syncedSceneCheck();
        // Counts after the initial sync: no drafts, 4 to-do, 4 in progress, 1 finished and 6 in
        // all.
        assertShown(list, "草稿(0)", "我的待办(4)", "处理中(4)", "已完成(1)", "全部(6)");
        // The header figures are read from their fields as text: 6, 2 and 50%.
        assertEquals("6", ((TextView) list.findViewById(R.id.tv_all)).getText().toString());
        assertEquals("2", ((TextView) list.findViewById(R.id.tv_yqwg)).getText().toString());
        assertEquals("50%", ((TextView) list.findViewById(R.id.tv_yctg)).getText().toString());
        // The default tab is 我的待办. It must list the four to-do parts and leave out the 2号楼/1层
        // question.
        String mine = rows(list);
        assertTrue(mine, mine.contains("1号楼/1单元/1层/101室") && mine.contains("1号楼/1单元/2层/201室")
                && mine.contains("1号楼/1单元/1层/102室") && mine.contains("1号楼/2单元/1层/103室") && !mine.contains("2号楼/1层"));

        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(3).select();
        // Tab index 3 is 全部, which also lists passed and voided questions; waitFor covers the
        // reload after the tab change.
        assertTrue(waitFor(() -> rows(list).contains("已作废") && rows(list).contains("已通过")));
        CustomListSpinner state = list.findViewById(R.id.spinner_2);
        state.setSelectedIndex(2); // 待复验
        assertTrue(waitFor(() -> rows(list).contains("201室") && !rows(list).contains("101室")));
        // Each filter is reset to index 0 before the next one is set, so the filters are checked
        // one at a time rather than combined.
        state.setSelectedIndex(0);
        ((CustomListSpinner) list.findViewById(R.id.spinner_3)).setSelectedIndex(1); // 严重
        assertTrue(waitFor(() -> rows(list).contains("201室") && !rows(list).contains("101室")));
        ((CustomListSpinner) list.findViewById(R.id.spinner_3)).setSelectedIndex(0);
        ((CustomListSpinner) list.findViewById(R.id.spinner_4)).setSelectedIndex(1); // 超期
        // The overdue filter keeps 101室 and the 2号楼/1层 question and drops 201室. The not-overdue
        // filter in the next step reverses this.
        assertTrue(waitFor(() -> rows(list).contains("101室") && rows(list).contains("2号楼/1层") && !rows(list).contains("201室")));
        ((CustomListSpinner) list.findViewById(R.id.spinner_4)).setSelectedIndex(2); // 未超期
        assertTrue(waitFor(() -> rows(list).contains("201室") && !rows(list).contains("101室")));
        ((CustomListSpinner) list.findViewById(R.id.spinner_4)).setSelectedIndex(0);

        // 批次弹窗：名称搜索、按创建日期筛选，选中后只列该批次的问题
        click(list.findViewById(R.id.llBatch));
        // popup() returns the popup that is open now; its text lists every batch under 全部批次.
        View pop = popup();
        String batches = text(pop);
        assertTrue(batches, batches.contains("全部批次") && batches.contains("5月第一次现场检查") && batches.contains("4月专项检查"));
        ((TextView) pop.findViewById(R.id.search)).setText("第二次");
        // popup() is looked up again after typing because the popup's list is redrawn. Only the
        // one matching batch remains.
        assertEquals("5月第二次现场检查", text(popup().findViewById(R.id.maxContent)).trim());
        ((TextView) pop.findViewById(R.id.search)).setText("");
        click(pop.findViewById(R.id.tvStartTime));
        tapInDialog("确定"); // 开始日期选今天：之前创建的批次都不在范围内
        assertEquals(DateUtils.getCurrentDate(), ((TextView) pop.findViewById(R.id.tvStartTime)).getText().toString());
        // No batch was created on or after today, so the popup shows its empty layout. Clearing
        // the start date brings the batches back.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.emptyLayout).getVisibility());
        click(pop.findViewById(R.id.ivStartClear));
        assertEquals(View.GONE, pop.findViewById(R.id.emptyLayout).getVisibility());
        ((TextView) pop.findViewById(R.id.search)).setText("第二次");
        // The search is set again so that the second batch's row is on screen to tap.
        click(row(popup(), "5月第二次现场检查"));
        assertEquals("5月第二次现场检查", ((TextView) list.findViewById(R.id.tvBatch)).getText().toString());
        // Once the second batch is chosen, only its questions remain, and none of them is in 1号楼.
        assertTrue(waitFor(() -> !rows(list).contains("1号楼")));
    }

    @Test
    public void offlineQuestionAndItsFlowGoUpOnTheNextSyncAndComeBackFromTheServer() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddQustionActivity add = addScreen(list);
        // Batch, room and check item are posted directly. The check item brings its default
        // people, so the add screen shows them before anything is picked.
        chooseBatch(501);
        chooseRooms(451);
        chooseCheckItem(711);
        assertShown(add, "5月第一次现场检查", "模板安装", "示范总包单位", "李四", "张三", "王五;");
        // User 1001 is picked as both rectifier and reviewer, which is why the same session can
        // then complete 完成整改 and later 复验.
        pickScUsers(SelectUserEnum.SC_ZGR, "1001");
        pickScUsers(SelectUserEnum.SC_FYR, "1001");
        type(add.findViewById(R.id.tv_remark), "楼梯间模板未加固");
        tapExact(add, "提交");
        assertEquals("提交成功~", toastOnce("提交成功~"));
        SCQuestionTab local = LitePal.where("orderContent = ?", "楼梯间模板未加固").findFirst(SCQuestionTab.class);
        // isAdd is 1 for a question created locally; the copy downloaded from the server has 0.
        assertEquals(1, local.isAdd);

        // 离线整改、复验
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(3).select();
        tapRow(list, "1号楼/1单元/1层/101室"); // 新登记的排在最前
        SCQuestionDetailActivity detail = (SCQuestionDetailActivity) follow(list);
        assertTrue(waitFor(() -> "完成整改".equals(((TextView) detail.findViewById(R.id.tv_right)).getText().toString())));
        assertShown(detail, "楼梯间模板未加固");
        tapExact(detail, "完成整改");
        Activity finish = follow(detail);
        type(finish.findViewById(R.id.et_content), "已加固");
        tapExact(finish, "提交");
        assertTrue(waitFor(() -> "复验".equals(((TextView) detail.findViewById(R.id.tv_right)).getText().toString())));
        tapExact(detail, "复验");
        Activity review = follow(detail);
        tapExact(review, "通过");
        // Passing the review sets local progress 1037533. Only the rectification and the review
        // are queued as operations, since the question is uploaded from its own row.
        assertTrue(waitFor(() -> question(local.questionOrderId).orderProgressCode == 1037533));
        assertEquals(2, LitePal.count(SCQuestionOperateTab.class));

        // 回到列表：有本地数据待上传，自动同步
        JsonObject up = syncFrom(list);
        // The finished count only rises from 1 to 2 once the download is in.
        assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("已完成(2)")));
        assertEquals(0, LitePal.count(SCQuestionOperateTab.class));
        // After a successful sync the operation queue is empty and the local id is gone, replaced
        // by the server's copy.
        assertNull(question(local.questionOrderId));
        // An offline question has no server id yet, so its code is "android" plus the local id.
        // The rectification and review entries point to it by questionCode.
        String code = "android" + local.questionOrderId;
        JsonObject added = up.getAsJsonArray("addQuestionList").get(0).getAsJsonObject();
        assertEquals(code, added.get("questionCode").getAsString());
        assertEquals(501, added.get("ckSceneInspectBatchId").getAsInt());
        assertEquals(711, added.get("busCheckItemId").getAsInt());
        assertEquals(1001, added.get("remadeUserId").getAsInt());
        assertEquals(1, added.get("busOrganId").getAsInt()); // 张三是建设单位人员：单位作为 busOrganId
        assertEquals("[1001]", added.get("reviewUserIds").toString());
        // Copy users were not picked, so copyUserIds is the check item's default, 1003.
        assertEquals("[1003]", added.get("copyUserIds").toString());
        assertEquals("451", added.getAsJsonArray("partList").get(0).getAsJsonObject().get("busBuildingRoomId").getAsString());
        JsonObject remade = up.getAsJsonArray("remadeInfoList").get(0).getAsJsonObject();
        assertEquals(code, remade.get("questionCode").getAsString());
        assertEquals("已加固", remade.get("remadeRemark").getAsString());
        JsonObject reviewed = up.getAsJsonArray("reviewInfoList").get(0).getAsJsonObject();
        assertEquals(code, reviewed.get("questionCode").getAsString());
        assertEquals(1037541, reviewed.get("reviewTypeCode").getAsInt());

        SCQuestionTab back = LitePal.where("orderContent = ?", "楼梯间模板未加固").findFirst(SCQuestionTab.class);
        // The downloaded row has a server id above 6100 and is neither a local addition nor a
        // draft.
        assertTrue(back.questionOrderId > 6100 && back.isAdd == 0 && back.isShortTime == 0);
        assertEquals(1037533, back.orderProgressCode);
        assertEquals("已通过", back.orderProgressCodeName);
        assertEquals("5月第一次现场检查", back.ckSceneInspectBatchName);
        assertEquals("模板安装", back.busCheckItemName);
        assertEquals("张三", back.getRemadeUser().remadeUserName);
        assertEquals("已加固", back.getRemadeUser().remadeRemark);
        assertEquals("张三", back.getInspectUser().inspectUserName);
        // Both flags are true on the server's copy because 1001 was chosen as rectifier and
        // reviewer.
        assertTrue(back.remadeUserFlag && back.reviewUserFlag);
    }

    @Test
    public void draftsAreListedEditedAndDeletedOneOrSeveral() {
        SCQuestionListActivity list = syncedSceneCheck();
        for (String remark : new String[]{"草稿一", "草稿二", "草稿三"}) {
            SCAddQustionActivity add = addScreen(list);
            type(add.findViewById(R.id.tv_remark), remark);
            tapExact(add, "保存草稿");
            // Each save finishes the add screen and shows the success toast.
            assertTrue(waitFor(add::isFinishing));
            assertEquals("提交成功~", toast());
        }
        // Drafts are counted on their own tab; 全部 stays at 6.
        assertShown(list, "草稿(3)", "全部(6)");
        SCShortTimeListActivity drafts = (SCShortTimeListActivity) tapAndFollow(list, "草稿(3)");
        assertEquals(3, waitForRows(drafts, 3));

        // 继续编辑：草稿可删除
        click(row(drafts, "张三"));
        // Tapping a draft reopens it in the add screen, which now offers 删除.
        SCAddQustionActivity edit = (SCAddQustionActivity) follow(drafts);
        assertShown(edit, "删除");
        tapExact(edit, "删除");
        // Confirming the dialog deletes the draft, leaving 2.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功~", toastOnce("删除成功~"));
        assertEquals(2, waitForRows(drafts, 2));

        // 批量删除
        tap(drafts, "批量删除");
        // In batch mode, pressing delete with nothing checked only shows a toast.
        tapExact(drafts, "删除");
        assertEquals("请选择一个草稿删除~", toast());
        // Every draft row contains 张三, so row() finds one matching row and its check box is
        // ticked.
        click(row(drafts, "张三").findViewById(R.id.iv_check));
        tapExact(drafts, "删除");
        assertEquals("删除成功~", toastOnce("删除成功~"));
        assertEquals(1, waitForRows(drafts, 1));

        // 长按删除
        longPressRow(drafts, "张三");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Drafts are the rows with isShortTime 1. The test ends when none remain and the list tab
        // reads 草稿(0).
        assertTrue(waitFor(() -> LitePal.where("isShortTime = ?", "1").count(SCQuestionTab.class) == 0));
        assertShown(list, "草稿(0)");
    }

    private static int waitForRows(Activity drafts, int n) {
        // Waits until the table holds n drafts and the list shows n rows. Rows are counted as the
        // pieces of the text split on 张三, minus one: "x张三y张三z" gives 3 pieces, so 2. The wait's
        // result is ignored; the recount that is returned is what the caller asserts.
        waitFor(() -> LitePal.where("isShortTime = ?", "1").count(SCQuestionTab.class) == n && rows(drafts).split("张三").length - 1 == n);
        return rows(drafts).split("张三").length - 1;
    }

    @Test
    public void questionIsCheckedThenSubmittedLocallyToWaitForRectification() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddQustionActivity add = addScreen(list);
        // An empty submit reports the first missing field. Each later submit reports the next one,
        // in this order: batch, part, check item, rectifier, reviewer.
        tapExact(add, "提交");
        assertEquals("批次不能为空~", toast());
        chooseBatch(501);
        assertShown(add, "5月第一次现场检查");
        // Choosing batch 501 fills the day count with 7, which becomes remadeLimitTimeDay.
        assertEquals("7", ((TextView) add.findViewById(R.id.countView).findViewById(R.id.et_amount)).getText().toString());
        tapExact(add, "提交");
        assertEquals("请选择部位~", toast());
        chooseRooms(451, 452);
        // Parts are joined with ';' in the order the room ids were given.
        assertEquals("1号楼/1单元/1层/101室;1号楼/1单元/1层/102室", ((TextView) add.findViewById(R.id.tv_part)).getText().toString());
        tapExact(add, "提交");
        assertEquals("请选择检查项~", toast());
        chooseCheckItem(712);
        tapExact(add, "提交");
        assertEquals("请选择整改人~", toast());
        pickScUsers(SelectUserEnum.SC_ZGR, "1002");
        // Picking rectifier 1002 sets the responsible unit to that user's contractor.
        assertEquals("示范总包单位", ((TextView) add.findViewById(R.id.tv_zrdw)).getText().toString());
        tapExact(add, "提交");
        assertEquals("请选择复验人~", toast());
        pickScUsers(SelectUserEnum.SC_FYR, "1001");
        pickScUsers(SelectUserEnum.SC_CSR, "1002", "1003");
        ((CheckBox) add.findViewById(R.id.cb_item)).setChecked(true);
        type(add.findViewById(R.id.tv_remark), "柱根部烂根");
        tapExact(add, "提交");
        assertEquals("提交成功~", toastOnce("提交成功~"));

        SCQuestionTab q = LitePal.where("orderContent = ?", "柱根部烂根").findFirst(SCQuestionTab.class);
        assertEquals(1, q.isAdd);
        // A submitted local question has isShortTime 100, unlike the 1 that drafts have.
        assertEquals(100, q.isShortTime);
        assertEquals(1037531, q.orderProgressCode);
        assertEquals("待整改", q.orderProgressCodeName);
        assertTrue(q.seriousFlag);
        assertEquals(7, q.remadeLimitTimeDay);
        // The limit is the creation time plus 7 days, 7 × 86,400,000 = 604,800,000 ms, allowed to
        // differ by under a second.
        assertTrue(Math.abs(q.createTime + 7 * 86400000L - q.remadeLimitTime) < 1000);
        assertEquals(2, q.getPartList().size());
        assertEquals(1002, q.getRemadeUser().remadeUserId);
        assertEquals(301, q.getRemadeUser().contractorId);
        assertEquals(1001, q.getReviewUserList().get(0).reviewUserId);
        // reviewUserFlag is true with reviewer 1001, the same id as the inspector recorded below.
        assertTrue(q.reviewUserFlag);
        assertEquals(2, q.getCopyUserList().size());
        assertEquals(1001, q.getInspectUser().inspectUserId);
        // The in-progress count rises from 4 to 5 without any sync.
        assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("处理中(5)")));
    }

    @Test
    public void checkItemTreeLeadsToALeafThatBringsItsDefaultPeople() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddQustionActivity add = addScreen(list);
        tapExact(add, "检查项");
        // The check-item picker refuses to open before a batch is chosen.
        assertEquals("请先选择批次~", toast());
        chooseBatch(501);
        assertShown(add, "5月第一次现场检查");
        Activity items = tapAndFollow(add, "检查项");
        assertShown(items, "混凝土工程", "钢筋工程");
        assertFalse(shown(items).contains("砌体工程")); // 另一标段的
        tapRow(items, "混凝土工程");
        // Tapping a group row lists its children with full path names; 全部 returns to the top
        // level.
        assertShown(items, "混凝土工程/模板安装", "混凝土工程/混凝土浇筑");
        tapRow(items, "全部");
        assertShown(items, "钢筋工程");
        search(items.findViewById(R.id.search), "钢筋");
        assertTrue(waitFor(() -> !shown(items).contains("混凝土工程")));
        tapRow(items, "钢筋工程");
        assertEquals(View.VISIBLE, row(items, "钢筋工程/钢筋绑扎").findViewById(R.id.tv_info).getVisibility()); // 有检查指引
        tapRow(items, "钢筋工程/钢筋绑扎");
        // Tapping a leaf finishes the picker and writes only the leaf's name back.
        assertTrue(waitFor(items::isFinishing));
        assertEquals("钢筋绑扎", ((TextView) add.findViewById(R.id.tv_checkitem)).getText().toString());

        chooseCheckItem(711); // 带出默认的责任单位、整改人、复验人、抄送人
        assertEquals("示范总包单位", ((TextView) add.findViewById(R.id.tv_zrdw)).getText().toString());
        assertEquals("李四", ((TextView) add.findViewById(R.id.tv_zgr)).getText().toString());
        assertEquals("张三", ((TextView) add.findViewById(R.id.tv_fyr)).getText().toString());
        assertEquals("王五;", ((TextView) add.findViewById(R.id.tv_copy)).getText().toString());
    }

    @Test
    public void questionDescriptionsAreChosenSeveralAtATime() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddQustionActivity add = addScreen(list);
        tapExact(add, "问题描述");
        // The description picker needs a check item first.
        assertEquals("请先选择检查项后选择问题描述~", toast());
        chooseBatch(501);
        chooseCheckItem(711);
        Activity descs = tapAndFollow(add, "问题描述");
        assertShown(descs, "选择问题描述", "模板拼缝不严", "支撑间距过大");
        tapExact(descs, "确定");
        // Confirming with nothing chosen is refused.
        assertEquals("请选择一个问题描述", toast());
        search(descs.findViewById(R.id.search), "支撑");
        assertTrue(waitFor(() -> !shown(descs).contains("模板拼缝不严")));
        // Clearing the search brings back every description before the two are tapped.
        search(descs.findViewById(R.id.search), "");
        tapRow(descs, "模板拼缝不严");
        tapRow(descs, "支撑间距过大");
        tapExact(descs, "确定");
        assertTrue(descs.isFinishing());
        // Each chosen description is followed by ';', in the order tapped.
        assertEquals("模板拼缝不严;支撑间距过大;", ((TextView) add.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void partPickerWalksBuildingUnitFloorAndRoomAndKeepsSeveral() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddQustionActivity add = addScreen(list);
        tapExact(add, "检查部位");
        assertEquals("请先选择批次~", toast());
        chooseBatch(501);
        SCSelectBuildingActivity buildings = (SCSelectBuildingActivity) tapAndFollow(add, "检查部位");
        // assertShown returns the shown text, so the same call also checks that 3号楼 is absent.
        assertFalse(assertShown(buildings, "1号楼", "2号楼", "地下车库").contains("3号楼"));
        tapRow(buildings, "地下车库");
        // Tapping a public-area building row only shows a toast. Ticking its checkbox selects the
        // whole building, shown with its section prefix.
        assertEquals("当前楼栋为公区~", toast());
        click(row(buildings, "地下车库").findViewById(R.id.cb_building));
        assertShown(buildings, "一标段/地下车库");
        tapRow(buildings, "1号楼");
        SCSelectUnitActivity units = (SCSelectUnitActivity) follow(buildings);
        // Parts already selected carry over to the header of the unit screen.
        assertShown(units, "1单元", "2单元", "一标段/地下车库");
        tapRow(units, "1单元");
        SCSelectPartActivity parts = (SCSelectPartActivity) follow(units);
        assertShown(parts, "1号楼/1单元", "1层", "101室", "102室", "2层", "201室");
        tapRow(parts, "101室");
        assertShown(parts, "1号楼/1单元/1层/101室");
        tapExact(parts, "确定");
        // Confirming on the part screen finishes all three picker screens at once.
        assertTrue(parts.isFinishing() && units.isFinishing() && buildings.isFinishing());
        // The building chosen first comes first, then the room, joined with ';'.
        assertEquals("一标段/地下车库;1号楼/1单元/1层/101室", ((TextView) add.findViewById(R.id.tv_part)).getText().toString());
    }

    @Test
    public void newQuestionTakesItsBatchFromTheOpenLocalBatches() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddQustionActivity add = addScreen(list);
        BatechListActivity batches = (BatechListActivity) tapAndFollow(add, "批次");
        String shown = assertShown(batches, "5月第一次现场检查", "5月第二次现场检查");
        assertFalse(shown, shown.contains("4月专项检查")); // 已关闭的不能选
        // This batch picker, opened from the add screen, has no add button.
        assertEquals(View.GONE, batches.findViewById(R.id.tvAdd).getVisibility());
        tapRow(batches, "5月第二次现场检查");
        assertTrue(batches.isFinishing());
        assertEquals("5月第二次现场检查", ((TextView) add.findViewById(R.id.tv_batech)).getText().toString());
        // Batch 502 sets the day count to 5.
        assertEquals("5", ((TextView) add.findViewById(R.id.countView).findViewById(R.id.et_amount)).getText().toString());
        // The choice is kept in SceneCheckMgr, which the next add screen reads.
        assertEquals(502, SceneCheckMgr.getInstance().getSelectBatechInfo().ckSceneInspectBatchId);

        // 下一个新问题沿用选过的批次，切换页标出当前批次
        SCAddQustionActivity next = addScreen(list);
        assertEquals("5月第二次现场检查", ((TextView) next.findViewById(R.id.tv_batech)).getText().toString());
        BatechListActivity again = (BatechListActivity) tapAndFollow(next, "批次");
        // In the picker, the batch in use is marked as current and the other batch offers a
        // switch.
        assertEquals(View.VISIBLE, row(again, "5月第二次现场检查").findViewById(R.id.tvCurrent).getVisibility());
        assertEquals(View.VISIBLE, row(again, "5月第一次现场检查").findViewById(R.id.tvChange).getVisibility());
    }
}
