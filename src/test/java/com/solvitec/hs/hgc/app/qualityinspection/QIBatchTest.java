/*
 * Robolectric tests for the batches of quality inspection, grid entry 200803: the current batch's
 * check-item tree, the batch list with search, template filter and switch, batch detail with
 * close, open and delete, adding and editing a batch, and the template picker. The current batch
 * id is kept in SharedPreferences under QI_BATCH_ID suffixed with 101; the tree screen writes it
 * on opening, the list's switch rewrites it, and the next opening reads it. Each test signs in and
 * resets StubServer data, then checks the JSON bodies posted under pzhgc-a/quaTemplate/ as well as
 * the screens.
 */
package com.solvitec.hs.hgc.app.qualityinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.QsTestSupport.assertShown;
import static com.solvitec.hs.hgc.app.QsTestSupport.click;
import static com.solvitec.hs.hgc.app.QsTestSupport.dialogText;
import static com.solvitec.hs.hgc.app.QsTestSupport.row;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapExact;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.toastOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.addbatech.QIAddBatchActivity;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatechDetailActivity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIBatechListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct.QIAddDeductActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.selecttemplate.QISelectTemplateActivity;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 品质巡检（200803）的批次：检查项树，批次列表与切换，批次详情，新增/编辑批次，选模板。 */
@RunWith(RobolectricTestRunner.class)
public class QIBatchTest {

    /**
     * Prefix shared by every endpoint of this module.
     */
    private static final String Q = "pzhgc-a/quaTemplate/";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /**
     * Waits for batch 1's title and a check item, so callers start from a loaded tree.
     */
    private static QIListActivity openList() {
        QIListActivity list = (QIListActivity) openFromGrid(200803, "品质巡检");
        assertShown(list, "6月第一批次品质巡检", "模板安装");
        return list;
    }

    @Test
    public void gridShowsTheCurrentBatchAsACheckItemTree() {
        QIListActivity list = openList();
        // Group rows show summed deduct scores and question counts; bonus rows show + scores and
        // bonus counts.
        String screen = assertShown(list, "主体结构", "-6.0分", "混凝土工程", "-4.0分", "2个问题", "钢筋绑扎", "1个问题", "加分项", "+3.0分", "1个加分", "楼层临边");
        // Header totals: 6.0 deducted, 100 possible and 3.0 added.
        assertEquals("6.0", ((TextView) list.findViewById(R.id.tvDeductScore)).getText().toString());
        assertEquals("100", ((TextView) list.findViewById(R.id.tvDeserveScore)).getText().toString());
        assertEquals("3.0", ((TextView) list.findViewById(R.id.tvAddScore)).getText().toString());
        // The newline checks tie each unchecked item name to its action label, which differs by
        // item kind: 扣分, 加分 or 问题登记.
        assertTrue(screen, screen.contains("混凝土浇筑\n扣分") && screen.contains("样板引路\n加分") && screen.contains("楼层临边\n问题登记"));
        // Opening the grid stores batch 1 as the remembered batch.
        assertEquals(1, SharedPreferencesUtils.getInstance().get(QIListActivity.QI_BATCH_ID + "101", 0));

        // 收起、展开一组检查项（第一次点保持展开）
        View flag = list.findViewById(R.id.ivFlag);
        // Hence three clicks: the second collapses the group and hides its child row, and the
        // third expands it again.
        click(flag);
        click(flag);
        assertFalse(shown(list).contains("混凝土浇筑"));
        click(flag);
        assertShown(list, "混凝土浇筑");

        // 未检查的检查项：登记按钮；已检查的：问题列表；未检查的行：提示
        click(row(list, "混凝土浇筑").findViewById(R.id.tvKF));
        Activity add = follow(list);
        assertTrue(add instanceof QIAddDeductActivity);
        // The row's register button opens the deduct form for check item 9012.
        assertEquals(9012, add.getIntent().getIntExtra("check_id", 0));
        tapRow(list, "2个问题");
        Activity questions = follow(list);
        assertTrue(questions instanceof QIQuestionListActivity);
        // The count row opens the question list of item 9011.
        assertEquals(9011, questions.getIntent().getIntExtra("check_id", 0));
        tapRow(list, "混凝土浇筑");
        // Tapping the body of an unchecked row only shows a toast.
        assertEquals("尚未检查~", toast());

        // 下次进入时打开记住的批次
        SharedPreferencesUtils.getInstance().set(QIListActivity.QI_BATCH_ID + "101", 2);
        QIListActivity again = (QIListActivity) openFromGrid(200803, "品质巡检");
        assertShown(again, "5月品质巡检", "样板引路");
        // The next opening reads the key and asks batchInfo for id 2.
        assertEquals("2", sent(Q + "batchInfo", 0).get("qaInspectBatchId").getAsString());
    }

    @Test
    public void batchListFiltersAndSwitchesTheCurrentBatch() {
        QIListActivity list = openList();
        Activity batches = tapAndFollow(list, "切换批次");
        assertTrue(batches instanceof QIBatechListActivity);
        // The list marks the remembered batch as 当前批次 and closed ones as 已关闭; the tree's screen
        // text is kept for the last check.
        String screen = assertShown(batches, "6月第一批次品质巡检", "当前批次", "5月品质巡检", "已关闭", "4月品质巡检", "住宅工程品质巡检模板");

        int before = count(Q + "batchList");
        search(batches.findViewById(R.id.etSearch), "5月");
        // Search posts the typed text as batchName.
        assertEquals("5月", sent(Q + "batchList", before).get("batchName").getAsString());
        assertTrue(hides(batches, "6月第一批次品质巡检", "4月品质巡检"));
        ((CustomListSpinner) batches.findViewById(R.id.clsTemplate)).setSelectedIndex(2);
        // Choosing template index 2 posts another request that keeps the typed name, so both
        // filters combine.
        JsonObject p = sent(Q + "batchList", before + 1);
        assertEquals("精装修品质巡检模板", p.get("qaInspectTemplateName").getAsString());
        assertEquals("5月", p.get("batchName").getAsString());
        ((CustomListSpinner) batches.findViewById(R.id.clsTemplate)).setSelectedIndex(0);
        // Index 0 clears the template filter to an empty name.
        assertEquals("", sent(Q + "batchList", before + 2).get("qaInspectTemplateName").getAsString());

        // 切换 on the row left after searching 5月 finishes the list and rewrites the remembered id
        // to 2.
        tapExact(batches, "切换");
        assertTrue(batches.isFinishing());
        assertEquals(2, SharedPreferencesUtils.getInstance().get(QIListActivity.QI_BATCH_ID + "101", 0));
        // The tree under the list reloads to batch 2, while the screen text captured before
        // switching still holds batch 1.
        assertShown(list, "5月品质巡检", "样板引路");
        assertTrue(screen, screen.contains("6月第一批次品质巡检"));
    }
    @Test
    public void batchDetailDeletesClosesAndReopensWhenManaged() {
        Activity batches = tapAndFollow(openList(), "切换批次");
        tapRow(batches, "6月第一批次品质巡检");
        Activity detail = follow(batches);
        assertTrue(detail instanceof QIBatechDetailActivity);
        // The detail shows name, template, time limit and people, with delete and edit actions.
        assertShown(detail, "批次名称", "住宅工程品质巡检模板", "7天", "李四", "张三、李四", "王五", "删除", "编辑");
        // Counted before closing, so the list refresh that follows can be awaited.
        int lists = count(Q + "batchList");
        // Close asks for confirmation, posts closeBatch for batch 1, toasts and finishes the
        // detail.
        tapExact(detail, "关闭");
        assertTrue(dialogText().contains("批次关闭后，该批次将不能在登记问题"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", sent(Q + "closeBatch", 0).get("qaInspectBatchId").getAsString());
        assertEquals("关闭成功~", toastOnce("关闭成功~"));
        assertTrue(detail.isFinishing());
        sent(Q + "batchList", lists); // 批次列表随之刷新

        tapRow(batches, "5月品质巡检");
        Activity closed = follow(batches);
        // The closed 5月 batch offers 开启 instead; confirming posts openBatch for batch 2.
        tapExact(closed, "开启");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", sent(Q + "openBatch", 0).get("qaInspectBatchId").getAsString());
        assertEquals("开启成功~", toastOnce("开启成功~"));

        tapRow(batches, "5月品质巡检");
        Activity again = follow(batches);
        // Reopened, the same batch offers delete; the confirmation warns that its questions go
        // too, then deleteBatch is posted for batch 2.
        tapExact(again, "删除");
        assertTrue(dialogText().contains("该批次以及该批次下登记的问题将全部删除"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", sent(Q + "deleteBatch", 0).get("qaInspectBatchId").getAsString());
        assertTrue(waitFor(again::isFinishing)); // 删除的回答到达后才关闭

        tapRow(batches, "4月品质巡检");
        Activity reported = follow(batches);
        // A batch whose inspection report is approved shows the approval time and hides the whole
        // operation bar.
        assertShown(reported, "巡检报告审批完成时间", "2024-04-22");
        assertEquals(View.GONE, reported.findViewById(R.id.ll_operate).getVisibility());
    }

    @Test
    public void batchIsAddedAfterItsChecksAndEditedFromItsDetail() {
        QIListActivity list = openList();
        QIAddBatchActivity add = (QIAddBatchActivity) tapAndFollow(list, "新增批次");
        assertShown(add, "新增批次", "张三(工程部 工程师)");
        // A new batch starts with a remediation time limit of 7 in the count view.
        assertEquals("7", ((EditText) add.findViewById(R.id.countView).findViewById(R.id.et_amount)).getText().toString());
        // Save validates name, then template, then inspector; each step fills what the previous
        // toast asked for.
        tapExact(add, "保存");
        assertEquals("批次名称不能为空~", toast());
        ((EditText) add.findViewById(R.id.tv_name)).setText("7月品质巡检");
        tapExact(add, "保存");
        assertEquals("请选择模板~", toast());

        // In the template picker the 单个模板 group is expanded before a row is tapped; the tap
        // finishes the picker and fills the template name into tv_para.
        Activity templates = tapAndFollow(add, "巡检模板");
        tap(templates, "单个模板");
        tapRow(templates, "精装修品质巡检模板");
        assertTrue(templates.isFinishing());
        assertEquals("精装修品质巡检模板", ((TextView) add.findViewById(R.id.tv_para)).getText().toString());
        tapExact(add, "保存");
        assertEquals("请选择检查人~", toast());

        // Inspector and question handler each have their own person picker.
        pickInPicker(tapAndFollow(add, "检查人"), "李四");
        pickInPicker(tapAndFollow(add, "问题处理人"), "王五");
        assertEquals("李四", ((TextView) add.findViewById(R.id.tv_check_user)).getText().toString());
        tapExact(add, "保存");
        // The add body has template 12, charge user 1001, inspector list [1002], handler list
        // [1003] and limit "7" as a string.
        JsonObject p = sent(Q + "addBatch", 0);
        assertEquals("7月品质巡检", p.get("batchName").getAsString());
        assertEquals(12, p.get("qaInspectTemplateId").getAsInt());
        assertEquals(1001, p.get("batchChargeUserId").getAsInt());
        assertEquals("[1002]", p.get("batchInspectUserIds").toString());
        assertEquals("[1003]", p.get("questionCheckUserIds").toString());
        assertEquals("7", p.get("remadeTimeLimit").getAsString());
        // A new batch carries no qaInspectBatchId; the edit below sends one.
        assertFalse(p.has("qaInspectBatchId"));
        assertEquals("提交成功~", toastOnce("提交成功~"));
        assertTrue(add.isFinishing());
        // The new batch appears in the list under its template.
        assertShown(tapAndFollow(list, "切换批次"), "7月品质巡检", "精装修品质巡检模板");

        // 从批次详情编辑：模板不可改，原有人员带出
        Activity batches = tapAndFollow(list, "切换批次");
        tapRow(batches, "6月第一批次品质巡检");
        QIAddBatchActivity edit = (QIAddBatchActivity) tapAndFollow(follow(batches), "编辑");
        // Edit mode loads the batch, fills the name and the existing people, and disables the
        // template row.
        assertShown(edit, "编辑批次", "住宅工程品质巡检模板", "张三、李四");
        assertEquals("6月第一批次品质巡检", ((EditText) edit.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(edit.findViewById(R.id.ll_para).isEnabled());
        ((EditText) edit.findViewById(R.id.tv_name)).setText("6月品质巡检（复查）");
        tapExact(edit, "保存");
        // The edit goes through the same addBatch endpoint as its second request, with batch id 1,
        // the existing inspectors [1001,1002] and copy user [1003].
        JsonObject e = sent(Q + "addBatch", 1);
        assertEquals(1, e.get("qaInspectBatchId").getAsInt());
        assertEquals("[1001,1002]", e.get("batchInspectUserIds").toString());
        assertEquals("[1003]", e.get("batchCopyUserIds").toString());
        assertTrue(waitFor(edit::isFinishing)); // 编辑改写这一批次，不另添一行
        // The reopened list shows the new name and the batch added earlier, and no longer shows
        // the old name.
        assertFalse(assertShown(tapAndFollow(list, "切换批次"), "6月品质巡检（复查）", "7月品质巡检").contains("6月第一批次品质巡检"));
    }

    /** 在选人页（SelectUserActivity）点一个人并确定 */
    private static void pickInPicker(Activity picker, String name) {
        // Asserting that the picker finished makes sure the choice went back to the calling form
        // before the test goes on.
        tapRow(picker, name);
        tapExact(picker, "确定");
        assertTrue(picker.isFinishing());
    }

    @Test
    public void templatePickerShowsSingleAndCombinedGroupsAndSearches() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The picker is opened from a bare host with template id 12, the id the add form sent for
        // 精装修品质巡检模板.
        QualityInspectionJumpUtils.jumpToSCSelectParaActivity(host, 12);
        Activity templates = follow(host);
        assertTrue(templates instanceof QISelectTemplateActivity);
        assertShown(templates, "单个模板", "组合模板");
        // Groups start collapsed, so only their headers show.
        assertFalse(shown(templates).contains("住宅工程品质巡检模板"));
        tap(templates, "单个模板");
        tap(templates, "组合模板");
        // Expanding both groups lists the single and the combined templates.
        assertShown(templates, "住宅工程品质巡检模板", "精装修品质巡检模板", "住宅与精装修组合模板");
        assertEquals(View.GONE, row(templates, "住宅工程品质巡检模板").findViewById(R.id.ivArrow).getVisibility());
        // The arrow shows only on 精装修品质巡检模板, the template whose id 12 was passed in, and is gone
        // on the other row.
        assertEquals(View.VISIBLE, row(templates, "精装修品质巡检模板").findViewById(R.id.ivArrow).getVisibility());

        int before = count(Q + "templateList");
        search(templates.findViewById(R.id.search), "精装修");
        // Search posts templateName and hides rows that don't match.
        assertEquals("精装修", sent(Q + "templateList", before).get("templateName").getAsString());
        assertTrue(hides(templates, "住宅工程品质巡检模板"));
        // Tapping a combined template also finishes the picker.
        tapRow(templates, "住宅与精装修组合模板");
        assertTrue(templates.isFinishing());
    }
}
