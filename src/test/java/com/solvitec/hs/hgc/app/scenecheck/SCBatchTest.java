/*
 * Exercises scene check batch management against the stub server: from the synced question list
 * the tests reach the batch list, a batch's detail, the add/edit form and the section and
 * copy-user pickers, act on them, and assert on the screen text and on the JSON each screen sends
 * to the inspect/batch endpoints. The seeded batches are 501 (5月第一次现场检查, 一标段), 503 (4月专项检查,
 * closed) and 5月第二次现场检查 in 二标段. A request is read by its index per endpoint, with a count taken
 * before an action so that each assertion reads the request that action caused.
 */
package com.solvitec.hs.hgc.app.scenecheck;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.QsTestSupport.assertShown;
import static com.solvitec.hs.hgc.app.QsTestSupport.click;
import static com.solvitec.hs.hgc.app.QsTestSupport.dialogText;
import static com.solvitec.hs.hgc.app.QsTestSupport.pickScUsers;
import static com.solvitec.hs.hgc.app.QsTestSupport.popup;
import static com.solvitec.hs.hgc.app.QsTestSupport.syncedSceneCheck;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapExact;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.toastOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.SCAddBatechActivity;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.SCAddBatechParam;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.SCEditBatechParam;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara.SCSelectParaActivity;
import com.solvitec.hs.hgc.app.scenecheck.batechdetail.SCBatechDetailActivity;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.BatechListActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist.SCQuestionListActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.utils.JsonHelper;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 现场检查（200102）的批次（在服务器上）：批次管理列表，批次详情，新增/编辑批次，选标段。 */
@RunWith(RobolectricTestRunner.class)
public class SCBatchTest {

    /**
     * Common prefix of every batch endpoint; an operation name such as queryBatch or closeBatch is
     * appended to it.
     */
    private static final String B = "pzhgc-a/inspect/batch/";

    /**
     * Each test signs in and resets the stub's data first, because the tests close, open, delete,
     * add and rename batches and still expect the three seeded ones.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /**
     * Opens 批次管理 from the question list and waits for all three seeded batch names, so every
     * caller starts from a fully loaded list.
     */
    private static BatechListActivity batches(SCQuestionListActivity list) {
        BatechListActivity batches = (BatechListActivity) tapAndFollow(list, "批次管理");
        assertShown(batches, "5月第一次现场检查", "5月第二次现场检查", "4月专项检查");
        return batches;
    }

    @Test
    public void batchManagementListsServerBatchesWithSectionDateAndNameFilters() {
        BatechListActivity batches = batches(syncedSceneCheck());
        assertShown(batches, "切换批次", "一标段", "二标段", "已关闭", "张三(工程部 工程师)", "新增批次");
        // Every filter change re-sends queryBatch; before, before + 1 and before + 2 read the
        // section, keyword and date requests in that order.
        int before = count(B + "queryBatch");
        CustomListSpinner para = batches.findViewById(R.id.clsPara);
        para.setSelectedIndex(1); // 标段来自下载的标段表：全部、一标段、二标段
        // Index 1 is 一标段, sent as busProjectParaId 201; this hides 5月第二次现场检查, which belongs to
        // 二标段.
        assertEquals("201", sent(B + "queryBatch", before).get("busProjectParaId").getAsString());
        assertTrue(hides(batches, "5月第二次现场检查"));
        assertShows(batches, "4月专项检查");
        search(batches.findViewById(R.id.etSearch), "专项");
        // The keyword query still carries 201, so filters add up rather than replacing each other.
        JsonObject p = sent(B + "queryBatch", before + 1);
        assertEquals("专项", p.get("keyWord").getAsString());
        assertEquals("201", p.get("busProjectParaId").getAsString());
        assertTrue(hides(batches, "5月第一次现场检查"));
        assertShows(batches, "4月专项检查");

        // Opens the date range popup and accepts each date dialog unchanged, so start and end are
        // both today.
        click(batches.findViewById(R.id.dsTime).findViewById(R.id.ll_all_spinner));
        View pop = popup();
        click(pop.findViewById(R.id.tv_start_time));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        click(pop.findViewById(R.id.tv_end_time));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        click(pop.findViewById(R.id.tv_sure));
        String today = DateUtils.getCurrentDate();
        JsonObject d = sent(B + "queryBatch", before + 2);
        // The range covers the whole day: today 00:00:00 as strDt and today 23:59:59 as endDt,
        // both in epoch milliseconds from the same pattern.
        assertEquals(DateUtils.date2long(today + " 00:00:00", "yyyy-MM-dd HH:mm:ss"), d.get("strDt").getAsLong());
        assertEquals(DateUtils.date2long(today + " 23:59:59", "yyyy-MM-dd HH:mm:ss"), d.get("endDt").getAsLong());
        assertEquals(101, d.get("busProjectId").getAsInt());
    }

    @Test
    public void batchDetailClosesReopensAndDeletesForItsManager() {
        SCQuestionListActivity list = syncedSceneCheck();
        BatechListActivity batches = batches(list);
        tapRow(batches, "5月第一次现场检查");
        SCBatechDetailActivity detail = (SCBatechDetailActivity) follow(batches);
        assertShown(detail, "批次详情", "所属标段", "一标段", "7天", "主责人", "张三(工程部 工程师)", "创建人", "删除", "编辑");
        int lists = count(B + "queryBatch");
        // tapExact matches the label exactly, so 关闭 is not confused with other text that contains
        // it.
        tapExact(detail, "关闭");
        assertTrue(dialogText().contains("批次关闭后，该批次将不能在登记问题"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Index 0 is the first closeBatch request in this test, carrying 501, the id of 5月第一次现场检查.
        assertEquals("501", sent(B + "closeBatch", 0).get("ckSceneInspectBatchId").getAsString());
        assertEquals("关闭成功~", toastOnce("关闭成功~"));
        assertTrue(detail.isFinishing());
        // Fails unless a new queryBatch follows the close, which shows the list reloaded.
        sent(B + "queryBatch", lists); // 批次列表随之刷新

        // 4月专项检查 is the closed batch (已关闭 in the list), so its detail offers 开启 in place of 关闭.
        tapRow(batches, "4月专项检查");
        Activity closed = follow(batches);
        tapExact(closed, "开启");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("503", sent(B + "openBatch", 0).get("ckSceneInspectBatchId").getAsString());
        assertEquals("开启成功~", toastOnce("开启成功~"));

        // After reopening, the same batch 503 is opened again and deleted, each step confirmed by
        // the dialog's positive button.
        tapRow(batches, "4月专项检查");
        Activity again = follow(batches);
        tapExact(again, "删除");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("503", sent(B + "deleteBatch", 0).get("ckSceneInspectBatchId").getAsString());

        tapRow(batches, "5月第二次现场检查");
        Activity other = follow(batches);
        assertShown(other, "二标段");
        // The 二标段 batch's detail keeps its section shown but hides the whole operate bar, unlike
        // the two batches above.
        assertEquals(View.GONE, other.findViewById(R.id.ll_operate).getVisibility());
    }

    @Test
    public void batchIsAddedAfterItsChecksAndEditedFromItsDetail() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddBatechActivity add = (SCAddBatechActivity) tapAndFollow(list, "新增批次");
        assertShown(add, "新增批次", "张三");
        assertTrue(((EditText) add.findViewById(R.id.et_name)).getHint().toString().matches("如\\d+月第\\d周检查，必填"));
        // Saving with nothing filled in checks the fields in a fixed order: name, then section,
        // then checkers; each save below fills one more field to reach the next message.
        tapExact(add, "保存");
        assertEquals("批次名称不能为空~", toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("6月第一周检查");
        tapExact(add, "保存");
        assertEquals("请选择标段~", toast());
        Activity paras = tapAndFollow(add, "标段");
        tapRow(paras, "二标段");
        assertEquals("二标段", ((TextView) add.findViewById(R.id.tv_para)).getText().toString());
        tapExact(add, "保存");
        assertEquals("请选择检查人~", toast());
        // Checkers 1001 and 1002, copy user 1003 and person in charge 1002; tv_people then names
        // 1002 as 李四.
        pickScUsers(SelectUserEnum.SC_JCR, "1001", "1002");
        pickScUsers(SelectUserEnum.SC_CSR, "1003");
        pickScUsers(SelectUserEnum.SC_PCFZR, "1002");
        assertEquals("李四(示范总包单位 项目经理)", ((TextView) add.findViewById(R.id.tv_people)).getText().toString());
        tapExact(add, "保存");
        JsonObject p = sent(B + "addBatch", 0);
        assertEquals("6月第一周检查", p.get("batchName").getAsString());
        // Picking 二标段 sends section id 202.
        assertEquals(202, p.get("busProjectParaId").getAsInt());
        assertEquals("[\"1001\",\"1002\"]", p.get("batchInspectUserIds").toString());
        assertEquals("[\"1003\"]", p.get("batchCopyUserIds").toString());
        assertEquals("1002", p.get("batchChargeUserId").getAsString());
        // The rectification limit is never set in this test, so 7 is the form's own value,
        // matching the 7天 shown on a batch's detail.
        assertEquals("7", p.get("remadeTimeLimit").getAsString());
        assertEquals("提交成功~", toastOnce("提交成功~"));
        assertTrue(add.isFinishing());
        // The new batch must appear in a freshly opened batch list.
        assertShown(batches(list), "6月第一周检查");

        // 从批次详情编辑：标段不能改，原有人员带出
        BatechListActivity batches = batches(list);
        tapRow(batches, "5月第一次现场检查");
        SCAddBatechActivity edit = (SCAddBatechActivity) tapAndFollow(follow(batches), "编辑");
        // The edit form keeps the batch's section and lists its existing people, each followed by
        // a semicolon.
        assertShown(edit, "编辑批次", "一标段", "张三(工程部 工程师);", "王五(示范机电分包 质检员);");
        assertEquals("5月第一次现场检查", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // Counting section-list requests before tapping 标段 shows the locked section neither opens
        // a picker nor queries the server.
        int paraLists = count(B + "queryProjectParaList");
        tapExact(edit, "标段");
        assertEquals(null, AppTestSupport.follow(edit));
        ((EditText) edit.findViewById(R.id.et_name)).setText("5月第一次现场检查（复查）");
        tapExact(edit, "保存");
        JsonObject e = sent(B + "updateBatch", 0);
        assertEquals(501, e.get("ckSceneInspectBatchId").getAsInt());
        assertEquals("5月第一次现场检查（复查）", e.get("batchName").getAsString());
        // The unchanged people are sent back as loaded: checker 1001, copy user 1003, person in
        // charge 1001.
        assertEquals("[\"1001\"]", e.get("batchInspectUserIds").toString());
        assertEquals("[\"1003\"]", e.get("batchCopyUserIds").toString());
        assertEquals("1001", e.get("batchChargeUserId").getAsString());
        assertEquals(paraLists, count(B + "queryProjectParaList"));
        assertTrue(AppTestSupport.waitFor(edit::isFinishing)); // 编辑改写这一批次，列表里仍是一行
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences;
        // for example "A x A" split on "A" gives 3 pieces, meaning 2 occurrences. Exactly one
        // occurrence means the edit replaced the row rather than adding one.
        assertEquals(1, assertShown(batches(list), "5月第一次现场检查（复查）").split("5月第一次现场检查", -1).length - 1);
    }

    /** 编辑批次的参数带着所编辑批次的id，按请求声明的新增参数类型与按自身类型序列化都一样 */
    @Test
    public void editParamsCarryTheEditedBatchsId() {
        SCEditBatechParam param = new SCEditBatechParam();
        param.ckSceneInspectBatchId = 501;
        param.batchName = "5月第一次现场检查";
        JsonObject own = JsonHelper.fromJson(JsonHelper.toJson(param), JsonObject.class);
        assertEquals(501, own.get("ckSceneInspectBatchId").getAsInt());
        assertEquals("5月第一次现场检查", own.get("batchName").getAsString());
        // Serializing through the declared add-param type must still write the id, or an update
        // request built that way would lose it.
        assertEquals(501, new Gson().toJsonTree(param, SCAddBatechParam.class).getAsJsonObject().get("ckSceneInspectBatchId").getAsInt());
    }

    /** 新增批次的抄送人：选择人员的建设单位、监理单位、施工单位各列出下载的人员，选中的人带回批次 */
    @Test
    public void copyUserPickerListsThePeopleOfEachUnit() {
        SCAddBatechActivity add = (SCAddBatechActivity) tapAndFollow(syncedSceneCheck(), "新增批次");
        Activity picker = tapAndFollow(add, "抄送人");
        Activity build = tapAndFollow(picker, "建设单位");
        // Expands the company, then its department, before the person row becomes visible.
        tapRow(build, "示范建设公司(1)");
        tapRow(build, "工程部(1)");
        assertShown(build, "张三   工程部 工程师");
        assertShown(tapAndFollow(picker, "监理单位"), "赵六   示范监理公司 总监理工程师");
        // Opens 施工单位, then its 总承包单位 group, and picks 李四 there; tvConfirm hands the choice back to
        // the add form.
        Activity people = tapAndFollow(tapAndFollow(picker, "施工单位"), "总承包单位(1)");
        tapRow(people, "李四   示范总包单位 项目经理");
        click(people.findViewById(R.id.tvConfirm));
        assertEquals("李四(示范总包单位 项目经理)", ((TextView) add.findViewById(R.id.tv_copy_user)).getText().toString());
    }

    @Test
    public void sectionPickerListsTheProjectsSectionsFromTheServer() {
        SCQuestionListActivity list = syncedSceneCheck();
        SCAddBatechActivity add = (SCAddBatechActivity) tapAndFollow(list, "新增批次");
        SCSelectParaActivity paras = (SCSelectParaActivity) tapAndFollow(add, "标段");
        assertShown(paras, "选择标段", "一标段", "二标段");
        // Opening the picker queries the project's sections with project id 101, sent as a string.
        assertEquals("101", sent(B + "queryProjectParaList", 0).get("busProjectId").getAsString());
        tapRow(paras, "一标段");
        // Tapping a section closes the picker at once and writes the chosen name into tv_para.
        assertTrue(paras.isFinishing());
        assertEquals("一标段", ((TextView) add.findViewById(R.id.tv_para)).getText().toString());
    }
}
