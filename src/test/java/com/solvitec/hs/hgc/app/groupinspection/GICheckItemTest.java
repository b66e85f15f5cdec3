/*
 * Robolectric tests that drive the group-inspection check-item screens. Each test starts from the
 * signed-in, synced state that setUp builds. Screens are reached either by tapping rows on the
 * main list or through GroupInspectionJumpUtils calls wrapped by GITestSupport.jump, then followed
 * with follow and read with see. Results are checked in the rows GroupInspectionMgr stores, looked
 * up by the private batch and accredited helpers. For batch qualified, GITestSupport.sync is run
 * and the recorded request to the normalProgress path is read to check what was sent.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.count;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.search;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.sent;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.tap;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.toast;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB1;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.click;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.dialogAfter;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.follow;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonArray;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify.GIBatchCheckQualifyActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchnotjoin.GIBatchNotJoinActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemdetail.GICheckItemDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail.GICheckItemDirDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.aqsc.GIAQSCActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.gcfx.GIGCFXActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfdq.GIJFDQActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfxm.GIJFXMActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jlgl.GIJLGLActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.pgjf.GIPGJFActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.wmsg.GIWMSGActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zbgl.GIZBGLActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zlfx.GIZLFXActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkqualify.GICheckQualifyActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkscorelevel.GIScoreLevelListActivity;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.app.groupinspection.list.GroupInspectionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQuestionListActivity;
import com.solvitec.hs.hgc.app.groupinspection.templatedetail.GITemplateDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A template's check-item tree (one screen per type), template detail, batch
 * qualified, batch not involved, directory detail, check-item detail,
 * one item qualified, deduction levels and the JFXMGL list.
 */
@RunWith(RobolectricTestRunner.class)
public class GICheckItemTest {

    @Before
    public void setUp() throws Exception {
        GITestSupport.signInAndSync();
    }

    @Test
    public void everyTemplateRowOpensTheListScreenOfItsType() {
        GroupInspectionActivity main = GITestSupport.openMain().get();
        // Each row holds the template name tapped on the main screen, the list activity class it
        // must open, and one directory label in "name(done/total)" form. 主体结构 reads 1/2 because
        // 钢筋工程 already has a question while 混凝土工程 is still unchecked.
        Object[][] rows = {{"质量风险检查表", GIZLFXActivity.class, "主体结构(1/2)"}, {"安全生产检查表", GIAQSCActivity.class, "安全防护(0/2)"},
                {"文明施工检查表", GIWMSGActivity.class, "现场围挡(0/2)"}, {"总包管理行为检查表", GIZBGLActivity.class, "质量管理体系(0/2)"},
                {"监理管理行为检查表", GIJLGLActivity.class, "监理规划(0/2)"}, {"甲方地区管理行为检查表", GIJFDQActivity.class, "地区管控(0/2)"},
                {"工程风险检查表", GIGCFXActivity.class, "深基坑(0/2)"}, {"评估加分表", GIPGJFActivity.class, "科技创新(0/2)"}};
        for (Object[] row : rows) {
            // The same main activity is tapped on every pass, so each row is opened from the main
            // list rather than from the screen the previous row opened.
            tap(main, (String) row[0]);
            Activity list = follow(main);
            assertEquals(row[1], list.getClass());
            see(list, "2024年5月集团巡检", (String) row[0], (String) row[2]);
        }

        tap(main, "质量风险检查表");
        // The 质量风险 list is opened again to check its score summary and search, which the loop
        // above does not cover.
        Activity zlfx = follow(main);
        // 30 deserved; 钢筋工程 has one question (level "1 time": 2 points), 抹灰工程 is qualified.
        see(zlfx, "主体结构(1/2)", "装饰装修(1/1)", "1/2", "30.00/2.00/93.33%");
        // Searching "混凝土" drops directories without a match. The wait polls until the text read
        // around 主体结构 no longer contains 装饰装修, instead of reading it once.
        search((EditText) zlfx.findViewById(R.id.etSearch), "混凝土");
        assertTrue(waitFor(() -> !GITestSupport.shown(zlfx, "主体结构").contains("装饰装修")));
        // The arrow expands the remaining directory so its items become visible. The matching item
        // shows its deserved score 10.00 and 未检查, and 钢筋工程 must stay filtered out.
        click(zlfx.findViewById(R.id.ivArrow));
        String found = see(zlfx, "混凝土工程(10.00)", "未检查");
        assertFalse(found, found.contains("钢筋工程"));
    }

    @Test
    public void jfxmRowOpensItsListWithLevelsAndQuestionsMenu() {
        GroupInspectionActivity main = GITestSupport.openMain().get();
        // The 甲方项目 template is not in the loop above, because its list screen also carries a menu
        // that leads to the question list.
        tap(main, "甲方项目管理行为检查表");
        Activity list = follow(main);
        assertTrue(String.valueOf(list), list instanceof GIJFXMActivity);
        see(list, "甲方项目管理行为检查表", "项目策划(0/2)", "全部问题");
        // Expanding shows both items of 项目策划 with their deserved scores, still unchecked.
        click(list.findViewById(R.id.ivArrow));
        see(list, "开发计划(10.00)", "设计管理(10.00)", "未检查");
        click(list, R.id.tv_menu);
        assertTrue(follow(list) instanceof GIQuestionListActivity);
    }

    @Test
    public void templateDetailShowsFormulaLevelsStagesAndRisks() {
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemListActivity(h, GB1, "GT11", "1246521", "集团巡检"));
        see(detail, "质量风险检查表");
        // Tapping the template name on the list opens that template's detail screen.
        click(detail, R.id.tvTemplateName);
        Activity template = follow(detail);
        assertTrue(template instanceof GITemplateDetailActivity);
        // The detail lists the scoring formula, each deduction level with its points and count
        // node, and each stage with its description.
        see(template, "子表详情", "质量风险检查", "1-(∑分项扣分值/∑分项应得分)", "一般", "-2.0分", "次数节点：1-2处", "主体阶段", "阶段描述：主体结构施工期间");
        // llOperate is polled because it is expected to turn visible only after the screen
        // finishes loading.
        assertTrue(waitFor(() -> template.findViewById(R.id.llOperate).getVisibility() == View.VISIBLE));

        // A 工程风险 template (GT18) uses a different formula, a sum of deductions over 100, and shows
        // risk grades instead of levels.
        Activity risk = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(h, "1246528", "GT18"));
        see(risk, "工程风险检查表", "∑(分项扣分值/100)", "一级风险", "二级风险");
    }

    @Test
    public void batchQualifiedMarksTheChosenItemsAndGoesOutWithTheNextSync() {
        Activity template = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(h, "1246522", "GT12"));
        see(template, "安全生产检查表");
        click(template, R.id.tvQualify);
        Activity choose = follow(template);
        assertTrue(choose instanceof GIBatchCheckQualifyActivity);
        see(choose, "批量检查合格", "安全防护", "临边防护", "脚手架");
        // Saving before any item is chosen only shows a toast and stays on the choose screen.
        click(choose, R.id.btSave);
        assertEquals("请选择检查项", toast());
        // Tapping the directory 安全防护 chooses its items. The two qualified rows counted below show
        // that both 临边防护 and 脚手架 were taken.
        tap(choose, "安全防护");
        click(choose, R.id.btSave);
        Activity qualify = follow(choose);
        assertTrue(qualify instanceof GICheckQualifyActivity);
        // The check_qualify_code extra tells the qualify screen it was opened from a batch; 0 is
        // the fallback if the extra is missing.
        assertEquals(GICheckQualifyActivity.FROM_BATCH_NEED, qualify.getIntent().getIntExtra("check_qualify_code", 0));
        ((CountEditView) qualify.findViewById(R.id.cevQualified)).setContentText("防护到位");
        click(qualify, R.id.tvSubmit);
        assertTrue(waitFor(qualify::isFinishing));
        assertEquals("保存成功", toast());
        // Submitting finishes the qualify screen and also the choose screen that opened it.
        assertTrue(choose.isFinishing());
        // GB1 already had one qualified row, for 抹灰工程, before this test. Subtracting it leaves the
        // two new rows, one for each chosen item.
        assertEquals(2, GroupInspectionMgr.getInstance().getCount(GICheckQualifiedTab.class, "groupInspectBatchId = ?", GB1) - 1);
        // One pending operate row with the qualified code is stored for each item, waiting for the
        // next sync.
        assertEquals(2, GroupInspectionMgr.getInstance().getCount(GICheckOperateTab.class, "operateCode = ?", "" + GICheckResultEnum.HG.getCode()));

        // Records how many requests already went to this path, so sent(path, uploads) reads the
        // request the following sync makes.
        int uploads = count("pb-p/progress/normalProgress");
        GITestSupport.sync(3);
        JsonArray up = sent("pb-p/progress/normalProgress", uploads).getAsJsonObject("progressParamData").getAsJsonArray("checkQualifiedList");
        // Both qualified records go out in checkQualifiedList, each with the shared content typed
        // on the qualify screen.
        assertEquals(2, up.size());
        assertEquals("防护到位", up.get(0).getAsJsonObject().get("checkQualifiedContent").getAsString());
        // After sync the three qualified rows remain, while every pending operate row has been
        // cleared.
        assertEquals(3, GroupInspectionMgr.getInstance().getCount(GICheckQualifiedTab.class, "groupInspectBatchId = ?", GB1));
        assertEquals(0, GroupInspectionMgr.getInstance().getCount(GICheckOperateTab.class));
    }

    @Test
    public void batchNotInvolvedMarksTheChosenUncheckedItems() {
        Activity template = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(h, "1246521", "GT11"));
        see(template, "质量风险检查表");
        click(template, R.id.tvNotJoin);
        Activity choose = follow(template);
        assertTrue(choose instanceof GIBatchNotJoinActivity);
        // Only unchecked items are offered: 钢筋工程 has a question, 抹灰工程 is qualified.
        String offered = see(choose, "批量不涉及", "主体结构", "混凝土工程");
        assertFalse(offered, offered.contains("钢筋工程") || offered.contains("装饰装修"));
        // Confirming with nothing chosen only shows the toast, as on the batch-qualified screen.
        click(choose, R.id.tvConfirm);
        assertEquals("请选择检查项", toast());
        tap(choose, "混凝土工程");
        click(choose, R.id.tvConfirm);
        // A confirm dialog opens before anything is saved; its own tvConfirm commits the change.
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(choose::isFinishing));
        assertEquals("修改成功", toast());
        // The chosen item's accredited row gets itemInvolveFlag 1. A pending operate row with the
        // JC code records the same flag for upload, while C1101, which was not offered, keeps 0.
        assertEquals(1, accredited("C1102").itemInvolveFlag);
        GICheckOperateTab op = GroupInspectionMgr.getInstance().getFirstList(GICheckOperateTab.class, "operateCode = ? and busCheckItemId = ?",
                "" + GICheckResultEnum.JC.getCode(), "C1102");
        assertEquals(1, op.itemInvolveFlag);
        assertEquals(0, accredited("C1101").itemInvolveFlag);
    }

    @Test
    public void directoryDetailShowsScoresAndTogglesTheWholeDirectory() {
        Activity list = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemListActivity(h, GB1, "GT11", "1246521", "集团巡检"));
        tap(list, "主体结构(1/2)");
        Activity dir = follow(list);
        assertTrue(dir instanceof GICheckItemDirDetailActivity);
        // The directory scores 1 - 2.00/20.00 = 90.00%: 20.00 deserved, minus the 2.00 deduction
        // from 钢筋工程's one question.
        see(dir, "分项详情", "主体结构", "1-分项扣分值/分项应得分", "90.00%", "20.00", "钢筋工程：2.00");
        TextView operate = dir.findViewById(R.id.tvOperate);
        // The button label reflects the directory's current state: 不涉及该分项 while it is involved,
        // 涉及该分项 after it is excluded.
        assertEquals("不涉及该分项", operate.getText().toString());
        click(operate);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(dir::isFinishing));
        assertEquals("修改成功", toast());
        // Excluding the directory flags its own accredited row (C1100) and deletes the question
        // Q11 on its item 钢筋工程.
        assertEquals(1, accredited("C1100").itemInvolveFlag);
        assertNull(GITestSupport.question("Q11"));

        // The list already open refreshes: the directory now counts 2/2 once it is not involved.
        see(list, "主体结构(2/2)");
        tap(list, "主体结构(2/2)");
        Activity again = follow(list);
        see(again, "分项详情");
        assertEquals("涉及该分项", ((TextView) again.findViewById(R.id.tvOperate)).getText().toString());
        click(again, R.id.tvOperate);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(again::isFinishing));
        // Turning the directory back on sets the flag to 0 again; the row is kept, not deleted.
        assertEquals(0, accredited("C1100").itemInvolveFlag);
    }

    @Test
    public void itemDetailShowsResultQuestionsAndTogglesNotInvolved() {
        // A qualified item (C1111) shows its result together with both the qualified text and the
        // excellence text.
        Activity qualified = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1111"));
        see(qualified, "检查项详情", "装饰装修", "抹灰工程", "检查合格", "抹灰平整无空鼓", "观感优良");

        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1101"));
        // The item with a question shows its stage, its counting rule, one question and the -2.0
        // deduction.
        see(detail, "钢筋工程", "主体阶段", "按登记次数扣分", "1个问题", "-2.0分", "钢筋间距偏差超标");
        // tvAdd, for registering another question, is polled until visible while the item is
        // involved.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvAdd).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvNotJoin);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("修改成功", toast());
        // Excluding a single item flags its accredited row and, as with the directory, removes its
        // question Q11.
        assertEquals(1, accredited("C1101").itemInvolveFlag);
        assertNull(GITestSupport.question("Q11"));

        Activity restored = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1101"));
        see(restored, "钢筋工程");
        // Reopened while excluded, the item offers tvJoin and hides tvAdd, so no question can be
        // added to it.
        assertTrue(waitFor(() -> restored.findViewById(R.id.tvJoin).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, restored.findViewById(R.id.tvAdd).getVisibility());
        click(restored, R.id.tvJoin);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(restored::isFinishing));
        // Rejoining a single item removes its accredited row altogether, whereas rejoining a
        // directory above keeps the row with flag 0.
        assertNull(accredited("C1101"));
    }

    @Test
    public void oneItemIsMarkedQualifiedWithOptionalExcellence() {
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1102"));
        see(detail, "混凝土工程");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvQualified).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvQualified);
        Activity qualify = follow(detail);
        assertTrue(qualify instanceof GICheckQualifyActivity);
        ((CheckBox) qualify.findViewById(R.id.cbExcellent)).setChecked(true);
        click(qualify, R.id.tvSubmit);
        assertEquals("请填写优秀做法说明", toast());
        ((CountEditView) qualify.findViewById(R.id.cevExcellent)).setContentText("振捣密实");
        click(qualify, R.id.tvSubmit);
        assertEquals("请上传优秀做法图片", toast());
        ((CheckBox) qualify.findViewById(R.id.cbExcellent)).setChecked(false);
        ((CountEditView) qualify.findViewById(R.id.cevQualified)).setContentText("浇筑密实无缺陷");
        click(qualify, R.id.tvSubmit);
        assertTrue(waitFor(qualify::isFinishing));
        assertEquals("保存成功", toast());
        // The detail screen still open shows the new result once the qualify screen finishes.
        see(detail, "检查合格", "浇筑密实无缺陷");
        GICheckOperateTab op = GroupInspectionMgr.getInstance().getFirstList(GICheckOperateTab.class, "operateCode = ? and busCheckItemId = ?",
                "" + GICheckResultEnum.HG.getCode(), "C1102");
        assertEquals("浇筑密实无缺陷", op.checkQualifiedContent);
        // Excellence was unticked before submitting, so the stored flag is 0 even though an
        // excellence text was typed.
        assertEquals(0, op.excellenceFlag);
    }

    /**
     * GB1 is already in progress with GT11 started. The first action on each other, not yet
     * started template counts that template in the batch, whichever job starts it: one item not
     * involved, one item qualified, a whole directory not involved, or a batch of items not
     * involved.
     */
    @Test
    public void eachJobStartingAnotherTemplateOfABatchInProgressCountsIt() {
        // checkNum is read once here; each of the four jobs below must raise it by exactly one.
        int started = batch(GB1).checkNum;

        Activity item = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246522", "C1201"));
        see(item, "临边防护");
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotJoin).getVisibility() == View.VISIBLE));
        click(item, R.id.tvNotJoin);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(item::isFinishing));
        // Excluding one item of GT12 counted GT12.
        assertEquals(started + 1, batch(GB1).checkNum);

        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246523", "C1301"));
        see(detail, "围挡高度");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvQualified).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvQualified);
        Activity qualify = follow(detail);
        ((CountEditView) qualify.findViewById(R.id.cevQualified)).setContentText("围挡稳固");
        click(qualify, R.id.tvSubmit);
        assertTrue(waitFor(qualify::isFinishing));
        // Qualifying one item of GT13 counted GT13.
        assertEquals(started + 2, batch(GB1).checkNum);

        // GT14 is reached through its list so that its directory detail can exclude 质量管理体系 as a
        // whole.
        Activity list = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemListActivity(h, GB1, "GT14", "1246524", "集团巡检"));
        tap(list, "质量管理体系(0/2)");
        Activity dir = follow(list);
        assertTrue(dir instanceof GICheckItemDirDetailActivity);
        see(dir, "分项详情", "质量管理体系");
        click(dir, R.id.tvOperate);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(dir::isFinishing));
        assertEquals(started + 3, batch(GB1).checkNum);

        Activity template = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(h, "1246525", "GT15"));
        see(template, "监理管理行为检查表");
        click(template, R.id.tvNotJoin);
        Activity choose = follow(template);
        // A batch not-involved choice of the single item 监理细则 starts GT15.
        tap(choose, "监理细则");
        click(choose, R.id.tvConfirm);
        click(dialogAfter(null).findViewById(R.id.tvConfirm));
        assertTrue(waitFor(choose::isFinishing));
        assertEquals(started + 4, batch(GB1).checkNum);
    }

    @Test
    public void itemMenuShowsItsDeductionLevels() {
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1101"));
        // The item detail offers 查看扣分等级 in its menu.
        see(detail, "钢筋工程", "查看扣分等级");
        click(detail, R.id.tv_menu);
        Activity levels = follow(detail);
        assertTrue(levels instanceof GIScoreLevelListActivity);
        // Both deduction levels of the item are listed: 一般 at 2 points for 1-2 registrations, 较多
        // at 5.
        see(levels, "一般", "-2.0分", "次数节点：1-2处", "较多", "-5.0分");
    }

    /**
     * Returns the first stored batch row with this id. Tests read checkNum from it, which counts
     * the batch's started templates.
     */
    private static GIBatchTab batch(String id) {
        return GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "groupInspectBatchId = ?", id);
    }

    /**
     * Returns the first accredited row for this item id, or null when the item has none, as after
     * rejoining in itemDetailShowsResultQuestionsAndTogglesNotInvolved.
     */
    private static GIAccreditedCheckItemTab accredited(String itemId) {
        return GroupInspectionMgr.getInstance().getFirstList(GIAccreditedCheckItemTab.class, "busCheckItemId = ?", itemId);
    }
}
