/*
 * Robolectric tests of the check-item screens: the list for each table type, a table's detail, the
 * batch not-involved and qualify pickers, the qualify form, and a directory's and an item's detail
 * with deduction levels. Each test starts from `TISupport.openSynced`, navigates by tapping
 * visible text and asserts on shown text, toasts, dialog text, visibility and local rows. Several
 * tests compare `TISupport.startedTables()` before and after an action on a table with no recorded
 * checks yet. They expect the count to rise from 1 to 2, showing that such an action counts the
 * table as started in the current batch. One test also uploads and reads the result back from the
 * downloaded package.
 */
package com.solvitec.hs.hgc.app.thirdinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.click;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.dialog;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.dialogText;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.items;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.only;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify.TIBatchCheckQualifyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchnotjoin.TIBatchNotJoinActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail.TICheckItemDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail.TICheckItemDirDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.aqsc.TIAQSCActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.gcfx.TIGCFXActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfdq.TIJFDQActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfxm.TIJFXMActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jlgl.TIJLGLActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.pgjf.TIPGJFActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.wmsg.TIWMSGActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zbgl.TIZBGLActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx.TIZLFXActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkqualify.TICheckQualifyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel.TIScoreLevelListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.templatedetail.TITemplateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The check-item list of each table type, a table's detail, marking many
 * items not involved or qualified, the qualify form, a directory's and an item's detail, and the
 * deduction levels.
 */
@RunWith(RobolectricTestRunner.class)
public class TICheckItemTest {

    @Test
    public void eachTableTypeOpensItsCheckItemListWithScoresAndSearch() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        // Each entry gives a table title, the list activity it must open and a directory name. The
        // list is treated as loaded once a row starting with that name and 「(」 appears.
        Object[][] tables = {{"质量风险检查表", TIZLFXActivity.class, "主体结构"}, {"安全生产检查表", TIAQSCActivity.class, "临边防护"},
                {"文明施工检查表", TIWMSGActivity.class, "现场围挡"}, {"总包管理行为检查表", TIZBGLActivity.class, "质量管理体系"},
                {"监理管理行为检查表", TIJLGLActivity.class, "监理资料"}, {"甲方项目管理行为检查表", TIJFXMActivity.class, "项目计划管理"},
                {"甲方地区管理行为检查表", TIJFDQActivity.class, "地区管控"}, {"工程风险检查表", TIGCFXActivity.class, "深基坑风险"},
                {"评估加分表", TIPGJFActivity.class, "创新加分"}};
        for (Object[] t : tables) {
            Activity list = tapAndFollow(main, (String) t[0]);
            assertEquals(t[1], list.getClass());
            assertTrue(t[0] + "", shown(list, t[2] + "(").contains((String) t[0]));
            // Each list is finished before the next table is tapped on the main screen.
            list.finish();
        }
        Activity zlfx = items(main, "质量风险检查表", "主体结构");
        String s = shown(zlfx, "模板支撑");
        // The rate is derived as 1 − deducted/expected. With 2.00 deducted from 30.00, 1 − 2/30 =
        // 0.9333 is shown as 93.33%. The directory row shows 2/3 with the same rate.
        assertTrue(s, s.contains("30.00/2.00/93.33%") && s.contains("主体结构(2/3)\n93.33%") && s.contains("钢筋绑扎"));
        // The groups are expanded again on each poll, because the filtered rows are only in the
        // text when expanded. The search keeps 混凝土浇筑 and drops 钢筋绑扎.
        search(zlfx.findViewById(R.id.etSearch), "混凝土");
        assertTrue(waitFor(() -> {
            TISupport.expand(zlfx);
            String found = text(zlfx.findViewById(R.id.rlvContent));
            return found.contains("混凝土浇筑") && !found.contains("钢筋绑扎");
        }));
    }

    @Test
    public void aTablesDetailShowsItsFormulaLevelsStagesAndRisks() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = tapAndFollow(main, "质量风险检查表");
        click(list, R.id.tvTemplateName);
        Activity detail = follow(list);
        assertTrue(detail instanceof TITemplateDetailActivity);
        // The quality table shows its formula, stage and the levels 严重 and 轻微 but not 较重. Its
        // operate row is visible and its risk row hidden.
        String s = shown(detail, "1-(∑分项扣分值/∑分项应得分)", "主体施工阶段", "严重");
        assertTrue(s, s.contains("质量风险检查表：按检查项逐项检查评分") && s.contains("轻微") && !s.contains("较重"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llOperate).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llRisk).getVisibility());

        list = tapAndFollow(main, "工程风险检查表");
        click(list, R.id.tvTemplateName);
        detail = follow(list);
        // The engineering-risk table differs: it uses a formula over 100, shows the risk R1 and
        // hides the level row.
        s = shown(detail, "∑(分项扣分值/100)", "R1");
        assertEquals(View.GONE, detail.findViewById(R.id.llLevel).getVisibility());
    }

    @Test
    public void aWholeDirectoryIsMarkedNotInvolvedAtOnce() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = tapAndFollow(main, "总包管理行为检查表");
        click(list, R.id.tvTemplateName);
        Activity detail = follow(list);
        shown(detail, "总包管理行为检查表");
        click(detail, R.id.tvNotJoin);
        Activity pick = follow(detail);
        assertTrue(pick instanceof TIBatchNotJoinActivity);
        shown(pick, "质量管理体系");
        // Confirming with nothing ticked is refused with a toast.
        click(pick, R.id.tvConfirm);
        assertEquals("请选择检查项", toast());
        tap(pick, "质量管理体系");
        click(pick, R.id.tvConfirm);
        Dialog confirm = dialog();
        // Marking not involved warns that the directory's records are removed. After confirming,
        // three check items end up with `itemInvolveFlag` "1".
        assertEquals("不涉及该分项后，该分项将不在计入应得分，分项下检查记录将被移除！", dialogText(confirm, R.id.tvContent));
        click(confirm.findViewById(R.id.tvConfirm));
        assertTrue(waitFor(pick::isFinishing));
        assertEquals("修改成功", toast());
        List<TIAccreditedCheckItemTab> marked = ThirdInspectionMgr.getInstance().getList(TIAccreditedCheckItemTab.class, -1,
                "itemInvolveFlag = ?", "1");
        assertEquals(3, marked.size());
        // 总包管理行为 had not been started in batch 1, which was already in progress
        assertEquals(2, TISupport.startedTables());
        // Passes if either the list shows the updated directory row or any text in the window
        // contains 不涉及.
        assertTrue(shown(list, "不涉及").contains("质量管理体系(3/2)") || text(list.getWindow().getDecorView()).contains("不涉及"));
    }

    @Test
    public void checkedItemsOfATableGoToTheQualifyFormTogether() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = tapAndFollow(main, "安全生产检查表");
        click(list, R.id.tvTemplateName);
        Activity detail = follow(list);
        shown(detail, "安全生产检查表");
        click(detail, R.id.tvQualify);
        Activity pick = follow(detail);
        assertTrue(pick instanceof TIBatchCheckQualifyActivity);
        shown(pick, "临边防护");
        // Submitting with nothing ticked is refused. Ticking 临边防护 opens the qualify form for its
        // items together.
        click(pick, R.id.tvSubmit);
        assertEquals("请选择检查项", toast());
        tap(pick, "临边防护");
        click(pick, R.id.tvSubmit);
        Activity form = follow(pick);
        assertTrue(form instanceof TICheckQualifyActivity);
        // The form is opened in batch mode, and its intent carries the ids of both items under the
        // ticked directory.
        assertEquals(TICheckQualifyActivity.FROM_BATCH_NEED, form.getIntent().getIntExtra("check_qualify_code", 0));
        assertEquals("[ci-aqsc-1, ci-aqsc-2]", form.getIntent().getSerializableExtra("checkitem_ids").toString());
    }

    @Test
    public void anItemIsQualifiedAsExcellentWithAPhotoAndUploaded() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = items(main, "质量风险检查表", "主体结构");
        Activity item = tapAndFollow(list, "模板支撑");
        shown(item, "模板支撑");
        click(item, R.id.tvQualified);
        TICheckQualifyActivity form = (TICheckQualifyActivity) follow(item);
        ((CountEditView) form.findViewById(R.id.cevQualified)).setContentText("支撑体系稳固");
        ((CheckBox) form.findViewById(R.id.cbExcellent)).setChecked(true);
        // With 优秀 checked, saving needs a description first and then at least one photo. Each save
        // is refused with the first missing one.
        click(form, R.id.tvSubmit);
        assertEquals("请填写优秀做法说明", toast());
        ((CountEditView) form.findViewById(R.id.cevExcellent)).setContentText("样板做法");
        click(form, R.id.tvSubmit);
        assertEquals("请上传优秀做法图片", toast());
        // Adds a photo, then polls until the picture grid holds it, because saving before that
        // would fail the photo check again.
        TISupport.photo(form, 2);
        assertTrue(waitFor(() -> !((com.solvitec.hs.hgc.wigget.picgridview.PicGridView) form.findViewById(R.id.pgvExcellent)).getPicList().isEmpty()));
        click(form, R.id.tvSubmit);
        assertTrue(waitFor(form::isFinishing));
        assertEquals("保存成功", toast());
        // Back on the item, the record shows as qualified, with the excellent text and the 优良 tag.
        String after = shown(item, "检查合格", "样板做法");
        assertTrue(after, after.contains("优良"));

        JsonObject data = TISupport.upload(main);
        // `only` returns the single element of the named list in the uploaded JSON. There is one
        // qualified record, ci-zlfx-3, with its excellence flag set.
        JsonObject qualified = only(data, "checkQualifiedList");
        assertEquals("ci-zlfx-3", qualified.get("busCheckItemId").getAsString());
        assertEquals(1, qualified.get("excellenceFlag").getAsInt());
        // The photo is sent as a URL from the local test server, so it was uploaded before the
        // data.
        assertTrue(qualified.get("checkExcellenceAttach").toString(), qualified.getAsJsonArray("checkExcellenceAttach").get(0).getAsString().startsWith("http://127.0.0.1"));
        assertTrue(data.getAsJsonArray("accreditedCheckItemList").size() > 0);
        assertEquals("tpl-zlfx", only(data, "thirdBatchResList").get("thirdInspectTemplateId").getAsString());
        // the server kept it: the downloaded package has the qualified record
        TICheckQualifiedTab back = ThirdInspectionMgr.getInstance().getFirstList(TICheckQualifiedTab.class, "busCheckItemId = ?", "ci-zlfx-3");
        // The downloaded copy keeps the excellence text typed in the form.
        assertEquals("样板做法", back.checkExcellenceContent);
    }

    @Test
    public void qualifyingAnItemOfANotYetStartedTableCountsTheTableInItsBatch() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        assertEquals(1, TISupport.startedTables());
        // Opens the item detail of a table with nothing checked yet, jumping straight to it by the
        // table type code and item id given here.
        Activity item = TISupport.jump(main, a -> ThirdInspectionJumpUtils.jumpToTICheckItemDetailActivity(a, "1130523", "ci-wmsg-1"));
        assertTrue(waitFor(() -> item.findViewById(R.id.tvQualified).getVisibility() == View.VISIBLE));
        click(item, R.id.tvQualified);
        Activity form = follow(item);
        // Saving a plain qualification needs no fields, so submitting at once succeeds.
        click(form, R.id.tvSubmit);
        assertTrue(waitFor(form::isFinishing));
        assertEquals("保存成功", toast());
        // One qualified item is enough to count its table as started: 1 becomes 2.
        assertEquals(2, TISupport.startedTables());
    }

    @Test
    public void aDirectoryIsSetNotInvolvedAndInvolvedAgain() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = tapAndFollow(main, "安全生产检查表");
        Activity dir = tapAndFollow(list, "临边防护(");
        assertTrue(dir instanceof TICheckItemDirDetailActivity);
        String s = shown(dir, "1-分项扣分值/分项应得分", "不涉及该分项");
        assertTrue(s, s.contains("临边防护") && s.contains("应得分"));
        // The first operate marks the directory not involved. The list row then shows 不涉及.
        click(dir, R.id.tvOperate);
        click(dialog().findViewById(R.id.tvConfirm));
        assertTrue(waitFor(dir::isFinishing));
        assertEquals("修改成功", toast());
        shown(list, "不涉及");

        dir = tapAndFollow(list, "临边防护(");
        // Reopened, the same button now offers 涉及该分项 and the not-joined tag is visible. Confirming
        // restores the checks, and the list loses 不涉及.
        shown(dir, "涉及该分项");
        assertEquals(View.VISIBLE, dir.findViewById(R.id.tvNotJoin).getVisibility());
        click(dir, R.id.tvOperate);
        assertEquals("您确定要恢复该分项的检查吗？", dialogText(dialog(), R.id.tvContent));
        click(dialog().findViewById(R.id.tvConfirm));
        assertTrue(waitFor(dir::isFinishing));
        assertTrue(waitFor(() -> !text(list.findViewById(R.id.rlvContent)).contains("不涉及")));
    }

    @Test
    public void aDirectoryOfANotYetStartedTableSetNotInvolvedCountsTheTableInItsBatch() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        assertEquals(1, TISupport.startedTables());
        Activity dir = tapAndFollow(tapAndFollow(main, "监理管理行为检查表"), "监理资料(");
        shown(dir, "不涉及该分项");
        // Marking a directory of an unstarted table not involved also counts that table: 1 becomes
        // 2.
        click(dir, R.id.tvOperate);
        click(dialog().findViewById(R.id.tvConfirm));
        assertTrue(waitFor(dir::isFinishing));
        assertEquals(2, TISupport.startedTables());
    }

    @Test
    public void anItemShowsItsQuestionsAndScoreAndCanBeSetNotInvolved() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = items(main, "质量风险检查表", "主体结构");
        TICheckItemDetailActivity item = (TICheckItemDetailActivity) tapAndFollow(list, "钢筋绑扎");
        // 钢筋绑扎 has one open problem deducting 2.0. The page also shows its directory, stage,
        // expected score, scoring rule and standard.
        String s = shown(item, "1个问题", "-2.0分");
        assertTrue(s, s.contains("-2.0分"));
        for (String part : new String[]{"主体结构", "钢筋绑扎", "主体施工阶段", "10.0", "按登记次数扣分", "钢筋绑扎符合规范要求", "钢筋绑扎不符合要求\n待处理\n张三"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
        assertEquals(View.VISIBLE, item.findViewById(R.id.tvAdd).getVisibility());
        click(item, R.id.tvNotJoin);
        Dialog confirm = dialog();
        // Marking the item not involved warns that its records are removed. Afterwards the
        // not-joined tag and the join button appear, and the problem count is gone.
        assertEquals("不涉及该检查项后，该检查项将不在计入应得分，检查项下检查记录将被移除！", dialogText(confirm, R.id.tvContent));
        click(confirm.findViewById(R.id.tvConfirm));
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotJoinTag).getVisibility() == View.VISIBLE
                && item.findViewById(R.id.tvJoin).getVisibility() == View.VISIBLE));
        assertFalse(shown(item).contains("1个问题"));
        // Joining again hides the tag and brings back the qualify button.
        click(item, R.id.tvJoin);
        click(dialog().findViewById(R.id.tvConfirm));
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotJoinTag).getVisibility() == View.GONE
                && item.findViewById(R.id.tvQualified).getVisibility() == View.VISIBLE));
    }

    @Test
    public void anItemOfANotYetStartedTableSetNotInvolvedCountsTheTableInItsBatch() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        assertEquals(1, TISupport.startedTables());
        Activity item = TISupport.jump(main, a -> ThirdInspectionJumpUtils.jumpToTICheckItemDetailActivity(a, "1130524", "ci-zbgl-1"));
        // The test waits for the detail to finish loading before tapping. A single not-involved
        // item is then enough for the count to go from 1 to 2.
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotJoin).getVisibility() == View.VISIBLE));
        click(item, R.id.tvNotJoin);
        click(dialog().findViewById(R.id.tvConfirm));
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotJoinTag).getVisibility() == View.VISIBLE));
        assertEquals(2, TISupport.startedTables());
    }

    @Test
    public void anItemsDeductionLevelsAreListed() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = items(main, "质量风险检查表", "主体结构");
        TICheckItemDetailActivity item = (TICheckItemDetailActivity) tapAndFollow(list, "钢筋绑扎");
        shown(item, "钢筋绑扎");
        // The menu opens the deduction levels: 一般 at −2.0, with each level's count threshold and
        // description.
        item.onTvMenuClick();
        Activity levels = follow(item);
        assertTrue(levels instanceof TIScoreLevelListActivity);
        String s = shown(levels, "较重");
        assertTrue(s, s.contains("一般\n-2.0分") && s.contains("次数节点：3处以上") && s.contains("等级描述：发现1处"));
    }
}
