/*
 * Tests the group inspection batch screens: the batch list and switching the current batch, a
 * batch's detail, closing and deleting, creating and editing, and the pickers the add form opens.
 * setUp signs in and syncs, so local GIBatchTab rows exist before any screen opens. Most screens
 * are opened through GroupInspectionJumpUtils via jump; the list test starts from the main screen.
 * Close, delete and add are checked both in the request payload and in the local rows. A later
 * sync then shows that the local state holds. switchTo, batch and confirm are shared by the tests.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.count;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.search;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.sent;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.tap;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.toast;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB1;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB2;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB3;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.click;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.follow;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.jump;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.pick;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.buildunit.BuildUnitUserActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.GIAddBatchActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch.GIConfigBatchActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.modifyproject.GIModifyProjectActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor.GISelectContractorActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject.GISelectProjectActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate.GISelectTemplateActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchdetail.GIBatchDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchlist.GIBatchListActivity;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.list.GroupInspectionActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Batch list and switching, batch detail, close/delete, create and edit,
 * inspection unit, score tables, inspectors and dates, and the orphan project
 * change.
 */
@RunWith(RobolectricTestRunner.class)
public class GIBatchTest {

    @Before
    public void setUp() throws Exception {
        // Every test reads batches from the local tables, so a signed-in sync must run first.
        GITestSupport.signInAndSync();
    }

    @Test
    public void batchListSearchesAndSwitchesTheCurrentBatch() {
        // The main screen's header shows the current batch; ivChange opens the batch list from it.
        GroupInspectionActivity main = GITestSupport.openMain().get();
        see(main, "2024年5月集团巡检");
        click(main, R.id.ivChange);
        Activity list = follow(main);
        assertTrue(String.valueOf(list), list instanceof GIBatchListActivity);
        // see returns all text shown, so the current batch's label can be checked in the same
        // string.
        String all = see(list, "2024年5月集团巡检", "2024年4月集团巡检", "2024年第二季度集团巡检", "2024年5月安全专项巡检");
        assertTrue(all, all.contains("当前批次"));

        // Switching stores the chosen batch in the manager, and the main screen then shows only
        // that batch's score tables, so a table of the previous batch disappears.
        switchTo(list, "2024年5月安全专项巡检");
        assertEquals("GB4", GroupInspectionMgr.getInstance().getSelectBatchInfo().groupInspectBatchId);
        String now = see(main, "2024年5月安全专项巡检", "安全生产检查表");
        assertFalse(now, now.contains("评估加分表"));
    }

    @Test
    public void batchDetailShowsFieldsTablesAndInspectors() {
        Activity list = jump(GroupInspectionJumpUtils::jumpToGIBatchListActivity);
        tap(list, "2024年4月集团巡检");
        Activity detail = follow(list);
        assertTrue(String.valueOf(detail), detail instanceof GIBatchDetailActivity);
        String text = see(detail, "2024年4月集团巡检", "月度巡检", "7天", "示范项目一期", "示范检测公司", "质量风险检查表");
        assertTrue(text, text.contains("张三(工程部 工程师)") && text.contains("李四"));
        // For this batch the detail offers close but not delete; the delete below uses a different
        // batch, GB3.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvClose).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvDelete).getVisibility());
    }

    @Test
    public void closeAndDeleteAreSentAndTheNextSyncKeepsThem() {
        Activity detail = jump(h -> GroupInspectionJumpUtils.jumpToGIBatchDetailActivity(h, GB2));
        see(detail, "2024年4月集团巡检");
        // Baseline taken before the click, so the close request read after confirming is the one
        // the dialog caused.
        int closes = count("pzhgc-a/groupInspect/closeBatch");
        click(detail, R.id.tvClose);
        confirm("您确定要关闭该批次吗?");
        assertEquals(GB2, sent("pzhgc-a/groupInspect/closeBatch", closes).get("groupInspectionBatchId").getAsString());
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("关闭成功", toast());
        // The local row takes the closed status code at once, without waiting for a sync.
        assertEquals("1246555", batch(GB2).batchStatus);

        detail = jump(h -> GroupInspectionJumpUtils.jumpToGIBatchDetailActivity(h, GB3));
        see(detail, "2024年第二季度集团巡检");
        int deletes = count("pzhgc-a/groupInspect/deleteBatch");
        click(detail, R.id.tvDelete);
        confirm("您确定要删除该批次吗?");
        assertEquals(GB3, sent("pzhgc-a/groupInspect/deleteBatch", deletes).get("groupInspectionBatchId").getAsString());
        assertTrue(waitFor(detail::isFinishing));
        // A deleted batch is removed from the local table right away.
        assertNull(batch(GB3));

        // After the sync the closed batch shows its closed text and the deleted one stays gone, so
        // the synced data agrees with the local changes.
        GITestSupport.sync(2);
        assertEquals("已关闭", batch(GB2).batchStatusDesc);
        assertNull(batch(GB3));
    }

    @Test
    public void newBatchIsSavedWithItsPresetsAndComesBackOnSync() {
        Activity list = jump(GroupInspectionJumpUtils::jumpToGIBatchListActivity);
        click(list, R.id.tvAdd);
        Activity add = follow(list);
        assertTrue(String.valueOf(add), add instanceof GIAddBatchActivity);
        see(add, "新建批次", "示范建设公司", "质量风险检查表、安全生产检查表");
        // The default batch name is filled in after the form opens, so it is polled.
        assertTrue(waitFor(() -> "2024年6月集团巡检".equals(((EditText) add.findViewById(R.id.etBatchName)).getText().toString())));

        click(add, R.id.llJtfzr);
        // Several picked people are joined with 、 in the order they were picked.
        pick(add, SelectUserEnum.GI_JTFZR, "1001", "1003");
        assertEquals("张三(工程部 工程师)、王五(集团质量部 经理)", ((TextView) add.findViewById(R.id.tvJtfzr)).getText().toString());

        ((EditText) add.findViewById(R.id.etBatchName)).setText("");
        click(add, R.id.tv_save);
        assertEquals("请填写批次名称", toast());
        ((EditText) add.findViewById(R.id.etBatchName)).setText("2024年6月集团巡检");
        int adds = count("pzhgc-a/groupInspect/addBatch");
        click(add, R.id.tv_save);
        JsonObject posted = sent("pzhgc-a/groupInspect/addBatch", adds);
        assertEquals("2024年6月集团巡检", posted.get("batchName").getAsString());
        assertEquals("1246542", posted.get("inspectType").getAsString());
        assertEquals("1", posted.get("busContractorId").getAsString());
        assertEquals("1001", posted.get("busContractorUserId").getAsString());
        // The people picked for the area charge field are sent as a JSON array of id strings, in
        // picked order.
        assertEquals("[\"1001\",\"1003\"]", posted.get("areaChargeUserIdList").toString());
        assertEquals("101", posted.getAsJsonArray("busProjectList").get(0).getAsJsonObject().get("busProjectId").getAsString());
        // Two template ids match the two default score tables shown on the form.
        assertEquals(2, posted.getAsJsonArray("groupInspectTemplateIdList").size());
        assertTrue(waitFor(add::isFinishing));
        assertEquals("操作成功", toast());

        GITestSupport.sync(2);
        // The new batch is found by name, since its id is only known from the synced row.
        GIBatchTab made = GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "batchName = ?", "2024年6月集团巡检");
        assertNotNull(made);
        assertEquals("未开始", made.batchStatusDesc);

        // its detail shows the chosen 项目负责人 and the unit, project and tables that were sent
        Activity detail = jump(h -> GroupInspectionJumpUtils.jumpToGIBatchDetailActivity(h, made.groupInspectBatchId));
        // Each detail field is shown as its label, a newline, then its value.
        see(detail, "项目负责人：\n张三、王五", "巡检项目：\n示范项目一期", "巡检单位：\n示范建设公司", "安全生产检查表");
    }

    @Test
    public void editingABatchSendsItsIdAndKeptValues() {
        Activity detail = jump(h -> GroupInspectionJumpUtils.jumpToGIBatchDetailActivity(h, GB1));
        see(detail, "2024年5月集团巡检");
        // Edit opens the same add form, filled from the stored batch.
        click(detail, R.id.tvEdit);
        Activity edit = follow(detail);
        assertTrue(String.valueOf(edit), edit instanceof GIAddBatchActivity);
        String text = see(edit, "编辑批次", "张三", "示范检测公司", "质量风险检查表、安全生产检查表、文明施工检查表");
        assertTrue(text, text.contains("已配置"));
        // The inspection unit row is disabled while editing.
        assertFalse(edit.findViewById(R.id.llUnit).isEnabled());
        int adds = count("pzhgc-a/groupInspect/addBatch");
        // Edit posts to the same addBatch path; the payload carries the batch id and keeps the
        // stored day limit, project inspectors and nine template ids.
        click(edit, R.id.tv_save);
        JsonObject posted = sent("pzhgc-a/groupInspect/addBatch", adds);
        assertEquals(GB1, posted.get("groupInspectBatchId").getAsString());
        assertEquals(7, posted.get("companyRectifyDayLimit").getAsInt());
        assertEquals("[\"1001\"]", posted.getAsJsonArray("busProjectList").get(0).getAsJsonObject().get("projectInspectUserList").toString());
        assertEquals(9, posted.getAsJsonArray("groupInspectTemplateIdList").size());
    }

    @Test
    public void contractorPickerSetsTheInspectionUnit() {
        // Opens a fresh add form with no batch id.
        Activity add = jump(h -> GroupInspectionJumpUtils.jumpToGIAddBatchActivity(h, null, false));
        see(add, "示范建设公司");
        click(add, R.id.llUnit);
        Activity units = follow(add);
        assertTrue(String.valueOf(units), units instanceof GISelectContractorActivity);
        see(units, "示范检测公司", "华南工程咨询公司");
        tap(units, "华南工程咨询公司");
        assertTrue(units.isFinishing());
        assertEquals("华南工程咨询公司", ((TextView) add.findViewById(R.id.tvUnit)).getText().toString());
        // Picking another unit clears the unit head, so save stops until a head is chosen.
        assertEquals("", ((TextView) add.findViewById(R.id.tvUnitFzr)).getText().toString());
        click(add, R.id.tv_save);
        assertEquals("请选择巡检单位负责人", toast());

        click(add, R.id.llUnitFzr);
        Activity people = follow(add);
        assertTrue(String.valueOf(people), people instanceof BuildUnitUserActivity);
        String staff = see(people, "华南工程咨询公司", "周八   华南工程咨询公司 检测部");
        // The people list holds only staff of the chosen unit; someone from the other unit is
        // absent.
        assertFalse(staff, staff.contains("钱七"));
        // The people list is closed without choosing anyone before the unit is changed back.
        people.finish();

        click(add, R.id.llUnit);
        tap(follow(add), "示范检测公司");
        click(add, R.id.llUnitFzr);
        people = follow(add);
        // Tapping a person only marks them; tvConfirm returns the choice to the form.
        tap(people, "钱七   示范检测公司 检测负责人");
        click(people, R.id.tvConfirm);
        assertEquals("钱七", ((TextView) add.findViewById(R.id.tvUnitFzr)).getText().toString());
        int adds = count("pzhgc-a/groupInspect/addBatch");
        click(add, R.id.tv_save);
        JsonObject posted = sent("pzhgc-a/groupInspect/addBatch", adds);
        // The payload carries the chosen unit's id and its head's user id.
        assertEquals("501", posted.get("busContractorId").getAsString());
        assertEquals("1006", posted.get("busContractorUserId").getAsString());
        assertTrue(waitFor(add::isFinishing));
        assertEquals("操作成功", toast());
    }

    @Test
    public void templatePickerChangesTheScoreTables() {
        Activity add = jump(h -> GroupInspectionJumpUtils.jumpToGIAddBatchActivity(h, null, false));
        see(add, "质量风险检查表、安全生产检查表");
        click(add, R.id.llScoreTable);
        Activity tables = follow(add);
        assertTrue(String.valueOf(tables), tables instanceof GISelectTemplateActivity);
        see(tables, "质量风险检查表", "安全生产检查表");
        // Tapping a checked table unchecks it, and tv_right returns the rest, so only the other
        // table remains on the form.
        tap(tables, "质量风险检查表");
        click(tables, R.id.tv_right);
        assertTrue(tables.isFinishing());
        assertEquals("安全生产检查表", ((TextView) add.findViewById(R.id.tvScoreTable)).getText().toString());
    }

    @Test
    public void inspectorsAndDatesAreConfiguredPerProject() {
        Activity add = jump(h -> GroupInspectionJumpUtils.jumpToGIAddBatchActivity(h, null, false));
        see(add, "示范建设公司");
        click(add, R.id.llXjr);
        Activity persons = follow(add);
        assertTrue(String.valueOf(persons), persons instanceof GIConfigBatchActivity);
        // People are picked per project: the project row is tapped first, then the users for it.
        tap(persons, "示范项目一期");
        pick(persons, SelectUserEnum.GI_XJR, "1001", "1002");
        see(persons, "张三(工程部 工程师)、李四(示范总包单位 项目经理)");
        click(persons, R.id.ll_submit);
        assertEquals("张三(工程部 工程师)、李四(示范总包单位 项目经理)", ((TextView) add.findViewById(R.id.tvXjr)).getText().toString());

        click(add, R.id.llTime);
        Activity times = follow(add);
        assertTrue(String.valueOf(times), times instanceof GIConfigBatchActivity);
        see(times, "巡检时间", "示范项目一期");
        tap(times, "示范项目一期");
        // Confirming the date picker without changing it shows today's date formatted yyyy-MM-dd
        // on the project row, so the picker starts at today.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit));
        see(times, com.cg.baseproject.utils.DateUtils.format(new java.util.Date(), "yyyy-MM-dd"));
        click(times, R.id.ll_submit);
        // The form shows a configured marker instead of the dates themselves.
        assertEquals("已配置", ((TextView) add.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void orphanProjectChangeListsTheBatchProjects() {
        GIBatchTab batch = batch(GB1);
        // The modify screen gets the batch's stored project list.
        Activity modify = jump(h -> GroupInspectionJumpUtils.jumpToGIModifyProjectActivity(h, batch.getBusProjectList()));
        assertTrue(String.valueOf(modify), modify instanceof GIModifyProjectActivity);
        see(modify, "巡检项目", "示范项目一期");
        click(modify, R.id.tv_menu);
        Activity projects = follow(modify);
        assertTrue(String.valueOf(projects), projects instanceof GISelectProjectActivity);
        see(projects, "示范项目公司", "示范项目二期", "滨江项目");
        tap(projects, "滨江项目");
        // Submitting in the project picker closes both the picker and the modify screen.
        click(projects, R.id.tvSubmit);
        assertTrue(projects.isFinishing());
        assertTrue(modify.isFinishing());
    }

    /** Searches the batch list for the batch and taps its 切换. */
    static void switchTo(Activity list, String name) {
        // The search must hide the other batch before tapping, so only the searched batch's 切换 is
        // on screen when it is tapped.
        search((EditText) list.findViewById(R.id.etSearch), name);
        assertTrue(waitFor(() -> !GITestSupport.shown(list, name).contains("2024年4月集团巡检")));
        tap(list, "切换");
        assertTrue(list.isFinishing());
    }

    private static GIBatchTab batch(String id) {
        // Returns the local row for the id, or null once it has been deleted.
        return GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "groupInspectBatchId = ?", id);
    }

    /** Confirms the module's own dialog (dialog_gi_public) after checking its title. */
    static void confirm(String title) {
        // Takes the dialog from GITestSupport, checks its title, then taps its confirm button.
        Dialog dialog = GITestSupport.dialogAfter(null);
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        click(dialog.findViewById(R.id.tvConfirm));
    }
}
