/*
 * Robolectric tests that drive the third-inspection batch screens through their UI. Each test
 * starts from a synced main screen (`TISupport.openSynced`) and moves between screens with
 * `click`/`follow`/`tap`. It asserts on rendered text, toasts and dialogs, then checks the JSON
 * recorded for each request by `sent` and the `TIBatchTab` rows read through `ThirdInspectionMgr`.
 * Tests that change a batch first record the download request count and later pass it to
 * `downloaded`, so rows are reread after a sync that follows the action. The private helpers at
 * the end reach the batch list, open a new-batch form, find batches by id or name, pick spinner
 * entries and poll for filtered rows.
 */
package com.solvitec.hs.hgc.app.thirdinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.BATCH1;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.BATCH2;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.dialog;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.dialogText;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.click;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.downloaded;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.pickUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.CvTestSupport;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.TIAddBatchActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch.TIConfigBatchActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject.TIModifyProjectActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor.TISelectContractorActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject.TISelectProjectActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate.TISelectTemplateActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchdetail.TIBatchDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchlist.TIBatchListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The batch list and its filters, a batch's detail, close and delete, the
 * add/edit form and its pickers (contractor, tables, inspectors and dates), and the orphan
 * project editor.
 */
@RunWith(RobolectricTestRunner.class)
public class TIBatchTest {

    @Test
    public void batchListFiltersByTypeStatusAndNameAndSwitchesTheCurrentBatch() throws Exception {
        // The same main screen is kept so that, after switching batches, its refreshed header and
        // table list can be read.
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = batchList(main);
        // Each seeded batch row shows its status line. For example, BATCH1 is the current batch
        // with 1 of 9 tables started, and 1/9 = 0.1111 is shown as 11.11%.
        String all = shown(list, BATCH2, "2024年4月月度巡检", "2024年度安全专项巡查");
        assertTrue(all, all.contains(BATCH1 + "\n当前批次\n进行中: 1/9(11.11%)"));
        assertTrue(all, all.contains(BATCH2 + "\n已完成\n切换"));
        assertTrue(all, all.contains("2024年4月月度巡检\n待配置"));

        // After each filter the spinner is set back to 全部, so the next check sees only one filter
        // at a time. 已完成 leaves just BATCH2.
        choose(list.findViewById(R.id.clsStatus), "已完成");
        assertRows(list, BATCH2);
        choose(list.findViewById(R.id.clsStatus), "全部");
        choose(list.findViewById(R.id.clsType), "年度巡检");
        assertRows(list, "2024年度安全专项巡查");
        choose(list.findViewById(R.id.clsType), "全部");
        // Only 2024年4月月度巡检 contains 月度. Searching the empty string afterwards must bring BATCH2
        // back into the list.
        search(list.findViewById(R.id.etSearch), "月度");
        assertRows(list, "2024年4月月度巡检");
        search(list.findViewById(R.id.etSearch), "");
        shown(list, BATCH2);

        // Tapping 切换 on BATCH2 closes the list. The main screen then shows BATCH2's progress 1/1,
        // and the manager's selected batch becomes tib-2.
        TISupport.inRow(list, BATCH2, R.id.tvChange).performClick();
        assertTrue(list.isFinishing());
        String now = shown(main, BATCH2 + "\n检查进度：\n1/1");
        assertTrue(now, now.contains("质量风险检查表\n已完成"));
        assertEquals("tib-2", ThirdInspectionMgr.getInstance().getSelectBatchInfo().thirdInspectBatchId);
    }

    @Test
    public void batchDetailShowsPeopleTablesInspectorsAndTheCreatorsActions() throws Exception {
        // BATCH1 is the in-progress current batch. Its detail lists the unit, the people, the
        // project, the tables and the inspection date.
        Activity detail = tapAndFollow(batchList(TISupport.openSynced()), BATCH1);
        assertTrue(detail instanceof TIBatchDetailActivity);
        String s = shown(detail, "示范检测公司", "评估加分表", "巡检人:张三");
        for (String part : new String[]{BATCH1, "土建过程", "季度巡检", "张三(工程部)", "李四", "示范项目一期", "质量风险检查表", "巡检时间:2024-05-21"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
        // For this batch, edit and delete are offered and close is hidden. The next test shows the
        // reverse for the finished BATCH2.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvEdit).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvClose).getVisibility());
    }

    @Test
    public void theCreatorClosesAFinishedBatchAndTheServerKeepsItClosed() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = tapAndFollow(batchList(main), BATCH2);
        // The count taken before the close is what `downloaded(downloads)` below compares against.
        int downloads = count("pzhgc-a/thirdInspect/downLoad");
        // A finished batch offers close but not delete.
        assertEquals(View.GONE, detail.findViewById(R.id.tvDelete).getVisibility());
        click(detail, R.id.tvClose);
        Dialog confirm = dialog();
        assertEquals("您确定要关闭该批次吗?", dialogText(confirm, R.id.tvTitle));
        click(confirm.findViewById(R.id.tvConfirm));
        // The close request carries the batch id under the key `thirdInspectionBatchId`. The add
        // request below uses `thirdInspectBatchId` instead.
        assertEquals("tib-2", sent("pzhgc-a/thirdInspect/closeBatch", 0).get("thirdInspectionBatchId").getAsString());
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("关闭成功", toast());

        // the screen's event syncs the main screen (which rewrites the tables), whose download has the server's closed batch
        downloaded(downloads);
        // The local row is reread after the sync, and its status code and description are the ones
        // set by the close.
        TIBatchTab closed = batch("tib-2");
        assertEquals("1130555", closed.batchStatus);
        assertEquals("已关闭", closed.batchStatusDesc);
    }

    @Test
    public void theCreatorDeletesABatchAndTheServerDropsIt() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = tapAndFollow(batchList(main), "2024年4月月度巡检");
        // Download count recorded before the delete, as in the close test.
        int downloads = count("pzhgc-a/thirdInspect/downLoad");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvEdit).getVisibility());
        click(detail, R.id.tvDelete);
        Dialog confirm = dialog();
        // The confirm dialog's body text warns that the batch's registered problems go with it.
        assertEquals("批次删除后，该批次以及该批次下登记的问题将全部删除", dialogText(confirm, R.id.tvContent));
        click(confirm.findViewById(R.id.tvConfirm));
        assertEquals("tib-3", sent("pzhgc-a/thirdInspect/deleteBatch", 0).get("thirdInspectionBatchId").getAsString());
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("删除成功", toast());
        // The local row is already gone right after the success toast, before any sync.
        assertEquals(null, batch("tib-3"));

        downloaded(downloads);
        // The seed holds four batches (see the edit test), so after the synced download without
        // tib-3 the table holds 3.
        assertTrue(waitFor(() -> ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1).size() == 3));
        assertEquals(null, batch("tib-3"));
    }

    @Test
    public void aNewBatchIsCheckedFieldByFieldThenSentAndComesBackWithTheNextSync() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = batchList(main);
        click(list, R.id.tvAdd);
        TIAddBatchActivity add = (TIAddBatchActivity) follow(list);
        int downloads = count("pzhgc-a/thirdInspect/downLoad");
        // A new form starts with both templates chosen, 季度巡检, 张三 and 示范项目一期 already filled.
        String form = shown(add, "质量风险检查表、安全生产检查表");
        assertTrue(form, form.contains("新建批次") && form.contains("季度巡检") && form.contains("张三") && form.contains("示范项目一期"));

        // Each save shows only the first missing field in this order: name, project leader, unit,
        // unit leader. Every following step fills one field and saves again.
        click(add, R.id.tv_save);
        assertEquals("请填写批次名称", toast());
        // Choosing the evaluation type 土建过程 requests a generated name with `evaluateType` 1130602.
        // The name field is then polled until the reply fills it.
        click(add, R.id.llEvaluate);
        TISupport.tapInDialog("土建过程");
        assertTrue(waitFor(() -> "2024年第三季度重点巡查".equals(((EditText) add.findViewById(R.id.etBatchName)).getText().toString())));
        assertEquals("1130602", sent("pzhgc-a/thirdInspect/getNewBatchName", 0).get("evaluateType").getAsString());
        click(add, R.id.tv_save);
        assertEquals("请选择项目负责人", toast());
        // Both user slots get 李四 (1002). The detail checked at the end shows him as project leader
        // and as 地区终验人.
        pickUser(SelectUserEnum.TI_XMFZR, "1002", "李四", "c-0", "质量部");
        pickUser(SelectUserEnum.TI_DQZYR, "1002", "李四", "c-0", "质量部");
        click(add, R.id.tv_save);
        assertEquals("请选择巡检单位", toast());
        click(add, R.id.llUnit);
        tap(follow(add), "示范检测公司");
        click(add, R.id.tv_save);
        assertEquals("请选择巡检单位负责人", toast());
        // The unit leader must come from the chosen unit c-1, and this is the last required field,
        // so the next save sends the batch.
        pickUser(SelectUserEnum.TI_XJDWFZR, "1001", "张三", "c-1", "示范检测公司");
        click(add, R.id.tv_save);

        JsonObject sent = sent("pzhgc-a/thirdInspect/addBatch", 0);
        assertEquals("2024年第三季度重点巡查", sent.get("batchName").getAsString());
        assertEquals("1130542", sent.get("inspectType").getAsString());
        assertEquals("1130602", sent.get("evaluateType").getAsString());
        assertEquals("c-1", sent.get("busContractorId").getAsString());
        assertEquals("1001", sent.get("busContractorUserId").getAsString());
        assertEquals("[\"1002\"]", sent.get("areaChargeUserIdList").toString());
        // The rectify limit of 10 was never set in the test, so it is the form's default. The 2
        // template ids are the two defaults shown at the start.
        assertEquals("10", sent.get("companyRectifyDayLimit").getAsString());
        assertEquals("101", sent.getAsJsonArray("busProjectList").get(0).getAsJsonObject().get("busProjectId").getAsString());
        assertEquals(2, sent.getAsJsonArray("thirdInspectTemplateIdList").size());
        assertTrue(waitFor(add::isFinishing));
        assertEquals("操作成功", toast());

        downloaded(downloads);
        // The new batch has no known id, so it is found by name. The test polls until the sync
        // after the add stores it with status 1130552.
        assertTrue(waitFor(() -> batch2024Q3() != null));
        TIBatchTab created = batch2024Q3();
        assertNotNull(created);
        assertEquals("1130552", created.batchStatus);
        assertEquals("张三", created.busContractorUserName);

        // the new row and its detail show what was sent: the chosen people, unit, project and tables
        Activity detail = tapAndFollow(batchList(main), "2024年第三季度重点巡查");
        String s = shown(detail, "安全生产检查表");
        for (String part : new String[]{"项目负责人：\n李四", "地区终验人：\n李四", "巡检项目：\n示范项目一期", "巡检单位：\n示范检测公司", "质量风险检查表"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
    }

    @Test
    public void editingABatchKeepsItsIdAndLocksTheUnitForTheCreator() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = tapAndFollow(batchList(main), BATCH1);
        click(detail, R.id.tvEdit);
        // Editing opens the same `TIAddBatchActivity` as adding, prefilled from BATCH1.
        TIAddBatchActivity edit = (TIAddBatchActivity) follow(detail);
        int downloads = count("pzhgc-a/thirdInspect/downLoad");
        String form = shown(edit, "编辑批次", "示范检测公司");
        assertTrue(form, form.contains("土建过程") && form.contains("李四") && form.contains("评估加分表"));
        assertEquals(BATCH1, ((EditText) edit.findViewById(R.id.etBatchName)).getText().toString());
        // The unit row is disabled while editing, and the time row reads 已配置 for this existing
        // batch.
        assertFalse(edit.findViewById(R.id.llUnit).isEnabled());
        assertEquals("已配置", ((TextView) edit.findViewById(R.id.tvTime)).getText().toString());

        ((EditText) edit.findViewById(R.id.etBatchName)).setText("2024年第二季度重点巡查（复查）");
        click(edit, R.id.tv_save);
        JsonObject sent = sent("pzhgc-a/thirdInspect/addBatch", 0);
        // The edit goes to the same addBatch endpoint but carries the existing id tib-1, together
        // with all 9 templates and project inspector 1001.
        assertEquals("tib-1", sent.get("thirdInspectBatchId").getAsString());
        assertEquals(9, sent.getAsJsonArray("thirdInspectTemplateIdList").size());
        assertEquals("1001", sent.getAsJsonArray("busProjectList").get(0).getAsJsonObject().getAsJsonArray("projectInspectUserList").get(0).getAsString());
        assertTrue(waitFor(edit::isFinishing));

        downloaded(downloads);
        assertTrue(waitFor(() -> "2024年第二季度重点巡查（复查）".equals(name("tib-1"))));
        // The rename must not add a row: the count stays at the four seeded batches.
        assertEquals(4, ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1).size());
    }

    @Test
    public void theContractorPickerReturnsTheTappedUnit() throws Exception {
        TIAddBatchActivity add = newBatch();
        // Inspectors depend on the unit, so `llXjr` refuses with a toast until a unit is chosen.
        click(add, R.id.llXjr);
        assertEquals("请先选择巡检单位", toast());
        click(add, R.id.llUnit);
        Activity picker = follow(add);
        assertTrue(picker instanceof TISelectContractorActivity);
        // The picker lists both units, and tapping one finishes it and writes the name back to
        // `tvUnit`.
        assertTrue(shown(picker, "华南工程咨询公司").contains("示范检测公司"));
        tap(picker, "华南工程咨询公司");
        assertTrue(picker.isFinishing());
        assertEquals("华南工程咨询公司", ((TextView) add.findViewById(R.id.tvUnit)).getText().toString());
    }

    @Test
    public void changingTheUnitClearsTheOldUnitsResponsibleUser() throws Exception {
        TIAddBatchActivity add = newBatch();
        click(add, R.id.llUnit);
        tap(follow(add), "示范检测公司");
        // The leader 1001 belongs to unit c-1. Choosing 华南工程咨询公司 afterwards must blank
        // `tvUnitFzr`, since that leader is tied to the old unit.
        pickUser(SelectUserEnum.TI_XJDWFZR, "1001", "张三", "c-1", "示范检测公司");
        assertEquals("张三", ((TextView) add.findViewById(R.id.tvUnitFzr)).getText().toString());
        click(add, R.id.llUnit);
        tap(follow(add), "华南工程咨询公司");
        assertEquals("", ((TextView) add.findViewById(R.id.tvUnitFzr)).getText().toString());
    }

    @Test
    public void theTablePickerSelectsAllNoneOrTheTappedOnes() throws Exception {
        TIAddBatchActivity add = newBatch();
        click(add, R.id.llScoreTable);
        TISelectTemplateActivity picker = (TISelectTemplateActivity) follow(add);
        shown(picker, "安全生产检查表");
        picker.onTvMenuClick(); // 全选: both were already chosen
        picker.onTvMenuClick(); // and none
        // Submitting with no table selected is refused. After one tap, only 安全生产检查表 goes back to
        // the form.
        click(picker, R.id.btnSubmit);
        assertEquals("请选择评分表", toast());
        tap(picker, "安全生产检查表");
        click(picker, R.id.btnSubmit);
        assertTrue(picker.isFinishing());
        assertEquals("安全生产检查表", ((TextView) add.findViewById(R.id.tvScoreTable)).getText().toString());
    }

    @Test
    public void inspectorsAndDatesAreSetPerProject() throws Exception {
        TIAddBatchActivity add = newBatch();
        click(add, R.id.llUnit);
        tap(follow(add), "示范检测公司");

        click(add, R.id.llXjr);
        // Inspectors are set per project in `TIConfigBatchActivity`, reached with
        // `followParceled`. Each project row opens a user picker of its own.
        TIConfigBatchActivity people = (TIConfigBatchActivity) TISupport.followParceled(add);
        assertTrue(shown(people, "尚未设置巡检人").contains("示范项目一期"));
        tap(people, "示范项目一期");
        Activity picker = TISupport.followParceled(people);
        // The picker row text joins the name and department with three spaces. After confirming,
        // the config screen shows 张三(工程部), and that text becomes the form's inspector line.
        tap(picker, "张三   工程部");
        click(picker, R.id.tvConfirm);
        shown(people, "张三(工程部)");
        click(people, R.id.tvConfirm);
        assertEquals("张三(工程部)", ((TextView) add.findViewById(R.id.tvXjr)).getText().toString());
        // Setting inspectors does not configure dates: `tvTime` is still empty, showing its hint
        // 请配置.
        assertEquals("请配置", ((TextView) add.findViewById(R.id.tvTime)).getHint().toString());

        click(add, R.id.llTime);
        TIConfigBatchActivity dates = (TIConfigBatchActivity) TISupport.followParceled(add);
        shown(dates, "尚未配置巡检时间");
        tap(dates, "示范项目一期");
        // Tapping a project opens the base library's date picker dialog, and submitting keeps its
        // preset date. The row then shows 巡检时间：, and the form's time row turns 已配置.
        ShadowDialog.getLatestDialog().findViewById(com.cg.baseproject.R.id.picker_submit).performClick();
        shown(dates, "巡检时间：");
        click(dates, R.id.tvConfirm);
        assertEquals("已配置", ((TextView) add.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void theProjectEditorRemovesAndAddsProjects() throws Exception {
        TISupport.openSynced();
        // The project editor is launched directly from a bare `FragmentActivity`, with a new list
        // holding tib-1's projects, so no batch form is needed.
        Activity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<TIBatchTab.BusProjectListBean> projects = new java.util.ArrayList<>(batch("tib-1").getBusProjectList());
        ThirdInspectionJumpUtils.jumpToTIModifyProjectActivity(host, projects);
        TIModifyProjectActivity editor = (TIModifyProjectActivity) follow(host);
        shown(editor, "示范项目一期");
        // Deleting the only project and confirming is refused, because at least one project is
        // required.
        click(editor, R.id.ivDelete);
        click(editor, R.id.tvConfirm);
        assertEquals("请选择巡检项目", toast());

        // The menu opens the project picker. Confirming 示范项目二期 finishes both the picker and the
        // editor.
        editor.onTvMenuClick();
        TISelectProjectActivity picker = (TISelectProjectActivity) follow(editor);
        shown(picker, "示范项目公司");
        tap(picker, "示范项目二期");
        click(picker, R.id.tvConfirm);
        assertTrue(picker.isFinishing());
        assertTrue(editor.isFinishing());
    }

    /**
     * Opens the batch list from the main screen's `ivChange`. If another screen opens instead, the
     * failure message includes the main screen's text.
     */
    private static Activity batchList(ThirdInspectionActivity main) {
        click(main, R.id.ivChange);
        Activity list = follow(main);
        assertTrue(String.valueOf(list) + text(main.getWindow().getDecorView()), list instanceof TIBatchListActivity);
        return list;
    }

    /**
     * Waits for 安全生产检查表 so the form's template list is loaded before a test touches it.
     */
    private static TIAddBatchActivity newBatch() throws Exception {
        Activity list = batchList(TISupport.openSynced());
        click(list, R.id.tvAdd);
        TIAddBatchActivity add = (TIAddBatchActivity) follow(list);
        shown(add, "安全生产检查表");
        return add;
    }

    private static TIBatchTab batch2024Q3() {
        return ThirdInspectionMgr.getInstance().getFirstList(TIBatchTab.class, "batchName = ?", "2024年第三季度重点巡查");
    }

    /**
     * Returns null when no row matches, so it can be polled inside `waitFor`.
     */
    private static String name(String id) {
        TIBatchTab b = batch(id);
        return b == null ? null : b.batchName;
    }

    /**
     * Returns the first `TIBatchTab` with the given `thirdInspectBatchId`, or null, as the delete
     * test relies on.
     */
    private static TIBatchTab batch(String id) {
        return ThirdInspectionMgr.getInstance().getFirstList(TIBatchTab.class, "thirdInspectBatchId = ?", id);
    }

    /** Opens the spinner's list and taps the entry. */
    private static void choose(CustomListSpinner spinner, String name) throws Exception {
        click(spinner.findViewById(R.id.ll_all_spinner));
        // The spinner's popup is a private field named `pop`, read by reflection to reach its
        // `ListView`.
        Field f = CustomListSpinner.class.getDeclaredField("pop");
        f.setAccessible(true);
        ListView items = ((PopupWindow) f.get(spinner)).getContentView().findViewById(R.id.lv_content);
        // Rows are built from the adapter and matched by text prefix. The first match is clicked
        // by position, so an earlier entry that starts with the name wins.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View row = items.getAdapter().getView(i, null, items);
            if (text(row).startsWith(name)) {
                items.performItemClick(row, i, i);
                return;
            }
        }
        // No row matched: fails with the missing name.
        throw new AssertionError(name);
    }

    /**
     * Polls until the list shows `only` and no other text containing 2024. Every seeded batch name
     * contains 2024, so any extra row fails the check.
     */
    private static void assertRows(Activity list, String only) {
        assertTrue(waitFor(() -> {
            // The list is laid out again on each poll before its text is read.
            CvTestSupport.layout(list);
            String s = text(list.findViewById(R.id.rlvContent));
            return s.contains(only) && !s.replace(only, "").contains("2024");
        }));
    }

}
