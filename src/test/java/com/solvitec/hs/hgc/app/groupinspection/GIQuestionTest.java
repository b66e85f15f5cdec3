/*
 * Robolectric tests for registering and handling group-inspection questions, starting from the
 * state that setUp's sign-in and sync leave. GroupInspectionJumpUtils.jumpToGIAddQuestionActivity
 * picks the add screen for each template type. The add screen fills its fields from picker
 * activities that are opened, tapped and confirmed through the describe helper and similar steps.
 * On the question detail, the 更多 entries are found by reading the latest dialog's child views
 * (sheet, sheetItems) and opened through action. Each handling step leaves a GIQuestionOperateTab
 * row keyed by question id and operation code, and a later GITestSupport.sync sends it in a named
 * array under progressParamData to the UPLOAD path. chooseCheckItem reaches CustomGridSpinner's
 * private listView and gridView fields by reflection to choose a check-item filter.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.count;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.sent;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.tap;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.toast;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB1;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB2;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.click;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.follow;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.pick;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.question;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.checkitemdetail.GICheckItemDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc.GIAQSCAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.gcfx.GIGCFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfdq.GIJFDQAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfxm.GIJFXMAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jlgl.GIJLGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.pgjf.GIPGJFAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.extra.GIWMSGExtraAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.template.GIWMSGTemplateAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zbgl.GIZBGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zlfx.GIZLFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.appeal.GIQuestionAppealActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.changecopy.GIChangeCopyActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.changetimelimit.GIChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.checkquestion.GICheckQustionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.close.GICloseQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.finshwork.GIQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.noticelist.GIQuestionNoticeListActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.noticework.GINoticeWorkActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.questiondetail.GIQuestionDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQuestionListActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding.GISelectBuildingActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectpart.GISelectPartActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc.GISelectQuesitonDescActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel.GISelectScoreLevelActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectunit.GISelectUnitActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registering a question on every template type, the location, description and level
 * pickers, the question list, its detail and actions by role, and notice, delete,
 * batch notice, review, rectification, people and deadline changes, void, appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class GIQuestionTest {

    /**
     * The path every sync posts progress to. Tests count requests to it before syncing so
     * sent(UPLOAD, n) reads the request that sync makes.
     */
    private static final String UPLOAD = "pb-p/progress/normalProgress";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each sees the questions Q11 and Q21–Q27, batches GB1 and GB2
        // and templates GT11 onward that this sync leaves.
        GITestSupport.signInAndSync();
    }

    @Test
    public void aQuestionIsRegisteredOnEveryTemplateType() {
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1101"));
        see(detail, "钢筋工程", "1个问题");
        click(detail, R.id.tvAdd);
        Activity add = follow(detail);
        // 钢筋工程 belongs to a 质量风险 template, so tvAdd opens that type's add screen.
        assertTrue(String.valueOf(add), add instanceof GIZLFXAddQuestionActivity);
        see(add, "登记问题", "问题描述(多选)：");
        // Submitting without a description is rejected before the content field is checked.
        click(add, R.id.tvSubmit);
        assertEquals("问题描述不能为空~", toast());
        describe(add, "钢筋锈蚀未处理");
        ((CountEditView) add.findViewById(R.id.cevContent)).setContentText("二层梁钢筋锈蚀");
        click(add, R.id.tvSubmit);
        assertTrue(waitFor(add::isFinishing));
        assertEquals("提交成功~", toast());
        // Two registrations of 钢筋工程 are still "1-2处": 2 points.
        see(detail, "2个问题", "-2.0分");
        // isAdd "1" marks a question registered on the device. Only this one exists at this point,
        // so the first match is it.
        GIQuestionTab made = GroupInspectionMgr.getInstance().getFirstList(GIQuestionTab.class, "isAdd = ?", "1");
        assertEquals("钢筋锈蚀未处理", made.eductionStandardStr);
        assertEquals("二层梁钢筋锈蚀", made.orderContent);
        // A newly registered question starts with progress code 1037531.
        assertEquals("1037531", made.orderProgressCode);

        int started = batch(GB1).checkNum;
        // Each row holds a type code, an item id, the add screen class expected, a description to
        // pick, and the last jumpToGIAddQuestionActivity flag. Only the 文明施工 extra item (C1311)
        // sets that flag to true, and only it gets GIWMSGExtraAddQuestionActivity.
        Object[][] types = {{"1246522", "C1201", GIAQSCAddQuestionActivity.class, "防护栏杆缺失", false},
                {"1246523", "C1301", GIWMSGTemplateAddQuestionActivity.class, "围挡高度不足", false},
                {"1246523", "C1311", GIWMSGExtraAddQuestionActivity.class, "现场扬尘未覆盖", true},
                {"1246524", "C1401", GIZBGLAddQuestionActivity.class, "质量管理制度缺失", false},
                {"1246525", "C1501", GIJLGLAddQuestionActivity.class, "监理细则未编制", false},
                {"1246526", "C1601", GIJFXMAddQuestionActivity.class, "开发计划滞后", false},
                {"1246527", "C1701", GIJFDQAddQuestionActivity.class, "巡检未按月开展", false},
                {"1246528", "C1801", GIGCFXAddQuestionActivity.class, "支护结构变形超限", false},
                {"1246529", "C1901", GIPGJFAddQuestionActivity.class, "应用建筑业新技术", false}};
        for (Object[] t : types) {
            // This jump takes the item id before the type code, the reverse of
            // jumpToGICheckItemDetailActivity.
            Activity screen = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, (String) t[1], (String) t[0], false, null, (Boolean) t[4]));
            assertEquals(t[2], screen.getClass());
            describe(screen, (String) t[3]);
            click(screen, R.id.tvSubmit);
            // The failure message carries the item id and the current toast, so a blocked submit
            // shows which row and why.
            assertTrue(t[1] + " " + toast(), waitFor(screen::isFinishing));
            assertEquals("提交成功~", toast());
            // Exactly one locally added question must exist for each item after its row runs.
            assertEquals((String) t[1], 1, GroupInspectionMgr.getInstance().getCount(GIQuestionTab.class, "busCheckItemId = ? and isAdd = ?", (String) t[1], "1"));
        }
        // GT12 had no results before its first question, which moves it to 评分中.
        assertEquals("评分中", template("GT12").templateStatusDesc);
        // GB1 was already in progress. Each row but the second 文明施工 one started one of its eight
        // templates not started yet, and each counts in the batch.
        assertEquals(started + 8, batch(GB1).checkNum);

        // Edit: the detail's 编辑 opens the same screen with the question filled in.
        Activity detail11 = detail("Q11");
        see(detail11, "钢筋间距偏差超标");
        // llAddOprate, holding edit and delete, is polled until visible before tvEdit is clicked.
        assertTrue(waitFor(() -> detail11.findViewById(R.id.llAddOprate).getVisibility() == View.VISIBLE));
        click(detail11, R.id.tvEdit);
        Activity edit = follow(detail11);
        assertTrue(edit instanceof GIZLFXAddQuestionActivity);
        // The edit screen opens prefilled with the question's description and its location
        // 1号楼-1单元-101.
        see(edit, "钢筋间距偏差超标", "1号楼-1单元-101");
        ((CountEditView) edit.findViewById(R.id.cevContent)).setContentText("三层板筋间距超标");
        click(edit, R.id.tvSubmit);
        assertTrue(waitFor(edit::isFinishing));
        // isUpdate 1 marks an existing question edited on the device, while the new content
        // replaces the old.
        assertEquals(1, question("Q11").isUpdate);
        assertEquals("三层板筋间距超标", question("Q11").orderContent);
        see(detail11, "三层板筋间距超标");
    }

    /**
     * The two add screens the test above reaches only on started templates count a template they
     * start in GB1 (already in progress) too: a 文明施工 extra item on GT13, and 质量风险 on GT11
     * once that is not started yet.
     */
    @Test
    public void aQuestionStartingATemplateOfABatchInProgressCountsIt() {
        int started = batch(GB1).checkNum;
        // GT11 is reset to not started directly in the database; update must touch exactly one row
        // so the reset really took effect.
        GITemplateTab zlfx = template("GT11");
        zlfx.templateStatus = GITemplateStatusEnum.WKS.getCode();
        zlfx.templateStatusDesc = GITemplateStatusEnum.WKS.getName();
        assertEquals(1, zlfx.update(zlfx.id));
        // Each row holds a type code, an item id, a description, and the extra-item flag for the
        // jump.
        Object[][] types = {{"1246523", "C1311", "现场扬尘未覆盖", true}, {"1246521", "C1101", "钢筋锈蚀未处理", false}};
        for (Object[] t : types) {
            Activity add = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, (String) t[1], (String) t[0], false, null, (Boolean) t[3]));
            describe(add, (String) t[2]);
            click(add, R.id.tvSubmit);
            assertTrue(t[1] + " " + toast(), waitFor(add::isFinishing));
            // Each submit must raise checkNum by exactly one, so ++started tracks the expected
            // count across both rows.
            assertEquals((String) t[1], ++started, batch(GB1).checkNum);
        }
    }

    /** 评估加分表 → 绿色施工 → 绿色施工示范: the bonus takes the standard's score and shows it. */
    @Test
    public void aBonusRecordSavesWithItsStandardsScore() {
        Activity main = GITestSupport.openMain().get();
        tap(main, "评估加分表");
        Activity list = follow(main);
        see(list, "科技创新(0/2)");
        // The arrow expands the list so the 绿色施工 item can be tapped.
        click(list, R.id.ivArrow);
        tap(list, "绿色施工");
        Activity detail = follow(list);
        click(detail, R.id.tvAdd);
        Activity add = follow(detail);
        assertTrue(String.valueOf(add), add instanceof GIPGJFAddQuestionActivity);
        describe(add, "绿色施工示范");
        // Choosing the standard fills the bonus field with that standard's score, 3.
        assertEquals("3", ((TextView) add.findViewById(R.id.tvExtraScore)).getText().toString());
        click(add, R.id.tvSubmit);
        assertTrue(waitFor(add::isFinishing));
        // The item detail shows the bonus as a positive +3.0 rather than as a deduction.
        see(detail, "绿色施工示范", "+3.0分");
    }

    @Test
    public void locationPickerWalksBuildingUnitRoomOrTakesAPublicArea() {
        Activity add = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, "C1101", "1246521", false, null, false));
        see(add, "登记问题");
        click(add, R.id.tvPart);
        Activity buildings = follow(add);
        assertTrue(buildings instanceof GISelectBuildingActivity);
        see(buildings, "选择楼栋/公区", "1号楼", "公共区域");
        // Choosing a building opens its units, and choosing a unit opens the rooms grouped by
        // floor.
        tap(buildings, "1号楼");
        Activity units = follow(buildings);
        assertTrue(units instanceof GISelectUnitActivity);
        see(units, "1单元", "2单元");
        tap(units, "1单元");
        Activity rooms = follow(units);
        assertTrue(rooms instanceof GISelectPartActivity);
        see(rooms, "1号楼-1单元", "1层", "101", "102", "2层", "201");
        tap(rooms, "102");
        // Confirming a room writes "building-unit-room" back to the add screen and finishes all
        // three picker screens.
        click(rooms, R.id.tv_sure);
        assertEquals("1号楼-1单元-102", ((TextView) add.findViewById(R.id.tvPart)).getText().toString());
        assertTrue(rooms.isFinishing() && units.isFinishing() && buildings.isFinishing());

        click(add, R.id.tvPart);
        Activity again = follow(add);
        // A public area is taken straight from the building screen: it writes "公共区域-室外工程" and
        // finishes only that screen.
        tap(again, "公共区域");
        assertEquals("公共区域-室外工程", ((TextView) add.findViewById(R.id.tvPart)).getText().toString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void descriptionPickerIsSingleOrMultipleByTheItem() {
        Activity add = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, "C1101", "1246521", false, null, false));
        see(add, "问题描述(多选)：");
        click(add, R.id.tvDesc);
        Activity descs = follow(add);
        assertTrue(descs instanceof GISelectQuesitonDescActivity);
        see(descs, "选择问题描述", "钢筋间距偏差超标", "钢筋锈蚀未处理");
        // Confirming with nothing chosen shows the toast and keeps the picker open.
        click(descs, R.id.tv_sure);
        assertEquals("请选择一个问题描述", toast());
        tap(descs, "钢筋间距偏差超标");
        tap(descs, "钢筋锈蚀未处理");
        click(descs, R.id.tv_sure);
        // In multi-select both taps stay chosen, and the names are joined with "、" in tapping
        // order.
        assertEquals("钢筋间距偏差超标、钢筋锈蚀未处理", ((TextView) add.findViewById(R.id.tvDesc)).getText().toString());

        Activity single = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, "C1202", "1246522", false, null, false));
        // C1202's label has no (多选), and its picker is single-select.
        see(single, "问题描述：");
        click(single, R.id.tvDesc);
        Activity one = follow(single);
        see(one, "连墙件缺失", "立杆悬空");
        tap(one, "连墙件缺失");
        tap(one, "立杆悬空");
        click(one, R.id.tv_sure);
        // In single-select the second tap replaces the first, so only 立杆悬空 comes back.
        assertEquals("立杆悬空", ((TextView) single.findViewById(R.id.tvDesc)).getText().toString());
    }

    /** A supervision item that takes several descriptions keeps every one chosen, not the first. */
    @Test
    public void aSupervisionQuestionKeepsEveryChosenDescription() {
        // Stores a second standard, E12b, for C1501, so the picker offers two descriptions next to
        // the existing E12.
        GIEductionStandardTab second = new GIEductionStandardTab();
        second.groupEductionStandardId = "E12b";
        second.busCheckItemId = "C1501";
        second.standardName = "监理例会未召开";
        second.deductionType = 1246575;
        second.deductionScore = "1";
        assertTrue(second.save());
        Activity add = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, "C1501", "1246525", false, null, false));
        see(add, "问题描述(多选)：");
        click(add, R.id.tvDesc);
        Activity descs = follow(add);
        see(descs, "监理细则未编制", "监理例会未召开");
        tap(descs, "监理细则未编制");
        tap(descs, "监理例会未召开");
        click(descs, R.id.tv_sure);
        assertEquals("监理细则未编制、监理例会未召开", ((TextView) add.findViewById(R.id.tvDesc)).getText().toString());
        click(add, R.id.tvSubmit);
        assertTrue(toast(), waitFor(add::isFinishing));
        GIQuestionTab made = GroupInspectionMgr.getInstance().getFirstList(GIQuestionTab.class, "busCheckItemId = ? and isAdd = ?", "C1501", "1");
        assertEquals("监理细则未编制、监理例会未召开", made.eductionStandardStr);
        // eductionStandardIdList keeps both ids in the order they were chosen, matching the joined
        // names above.
        assertEquals(Arrays.asList("E12", "E12b"), made.eductionStandardIdList);
    }

    @Test
    public void scoreLevelPickerSetsTheLevelADirectLevelItemNeeds() {
        Activity add = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, "C1102", "1246521", false, null, false));
        see(add, "登记问题");
        describe(add, "混凝土蜂窝麻面");
        // C1102 needs a deduction level, so submit is refused until one is chosen.
        click(add, R.id.tvSubmit);
        assertEquals("扣分等级不能为空~", toast());
        click(add, R.id.tvScoreLevel);
        Activity levels = follow(add);
        assertTrue(levels instanceof GISelectScoreLevelActivity);
        see(levels, "一般缺陷", "严重缺陷");
        // Submitting the level picker with nothing chosen shows the toast.
        click(levels, R.id.tv_submit);
        assertEquals("请选择扣分等级", toast());
        tap(levels, "严重缺陷");
        click(levels, R.id.tv_submit);
        assertEquals("严重缺陷", ((TextView) add.findViewById(R.id.tvScoreLevel)).getText().toString());
        click(add, R.id.tvSubmit);
        assertTrue(waitFor(add::isFinishing));
        // A direct level scores the chosen level: 6 of 混凝土工程's 10.
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C1102"));
        see(detail, "1个问题", "-6.0分");
    }

    @Test
    public void questionListFiltersByStatusAndCheckItem() throws Exception {
        // The list of GB2's GT21 is the origin here, since its menu opens that batch's question
        // list.
        Activity items = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemListActivity(h, GB2, "GT21", "1246521", "集团巡检"));
        see(items, "地基基础");
        click(items, R.id.tv_menu);
        Activity list = follow(items);
        assertTrue(list instanceof GIQuestionListActivity);
        String all = see(list, "地基基础-桩基工程", "地基基础-土方回填", "已作废", "初验通过", "待初验");
        // split with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of occurrences. For example, "a待处理b待处理" splits into three parts, giving 2.
        assertEquals(2, all.split("待处理", -1).length - 1);

        CustomListSpinner status = list.findViewById(R.id.clsStatus);
        // The status spinner is set by the enum value's position in GIQuestionStatusEnum.values().
        status.setSelectedIndex(Arrays.asList(GIQuestionStatusEnum.values()).indexOf(GIQuestionStatusEnum.DCL));
        assertTrue(waitFor(() -> !GITestSupport.shown(list, "待处理").contains("待初验")));
        status.setSelectedIndex(Arrays.asList(GIQuestionStatusEnum.values()).indexOf(GIQuestionStatusEnum.DCY));
        assertTrue(waitFor(() -> !GITestSupport.shown(list, "待初验").contains("待处理")));

        // Index 0 brings back every status, which the next line checks by seeing both 待处理 and 待初验.
        status.setSelectedIndex(0);
        see(list, "待处理", "待初验");
        // Chooses the directory at list position 1 and its item 土方回填. The wait then polls until
        // 桩基工程's questions disappear.
        chooseCheckItem(list.findViewById(R.id.cgsCheckItem), 1, "土方回填");
        assertTrue(waitFor(() -> !GITestSupport.shown(list, "已作废").contains("桩基工程")));
        see(list, "待整改");
        // Tapping a row of the filtered list opens that question's detail.
        tap(list, "已作废");
        assertTrue(follow(list) instanceof GIQuestionDetailActivity);
    }

    @Test
    public void detailShowsCardsAndTheActionsOfTheUsersRoles() {
        Activity rectify = detail("Q23");
        see(rectify, "问题详情", "GI20240405003", "张三(工程部 工程师)", "桩位偏差超标", "待整改", "发起人", "初验人", "完成整改");
        click(rectify, R.id.tvLeft);
        // The 更多 entries are compared after sorting into a fixed order, so the check does not
        // depend on the order the sheet shows them; 取消 is left out by sheetItems.
        assertEquals(Arrays.asList("申诉", "修改项目要求整改时限", "修改整改人", "修改初验人", "作废问题"), sorted(sheetItems()));

        Activity review = detail("Q24");
        see(review, "待初验", "已重新定位补桩");
        GITestSupport.mainAction(review, "初验");
        Activity last = detail("Q25");
        see(last, "初验通过", "初验合格");
        GITestSupport.mainAction(last, "终验");
        see(detail("Q27"), "已作废", "作废说明", "重复登记");

        // The last jump argument is true here, unlike the detail helper. The detail then shows the
        // completed content and the add operations.
        Activity fromTodo = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(h, "Q11", true));
        see(fromTodo, "钢筋间距偏差超标", "待处理");
        assertEquals(View.VISIBLE, fromTodo.findViewById(R.id.llCompletedContent).getVisibility());
        assertTrue(waitFor(() -> fromTodo.findViewById(R.id.llAddOprate).getVisibility() == View.VISIBLE));
    }

    @Test
    public void noticeFromTheDetailNeedsRectifierAndReviewerAndGoesUp() {
        Activity detail = detail("Q21");
        see(detail, "待处理");
        assertTrue(waitFor(() -> detail.findViewById(R.id.llTzzg).getVisibility() == View.VISIBLE));
        // Validation runs in order: the rectifier is asked for first, then the reviewer.
        click(detail, R.id.tvSave);
        assertEquals("整改人不能为空~", toast());
        click(detail, R.id.llZgr);
        pick(detail, SelectUserEnum.GI_ZGR, "1002");
        // Picking rectifier 1002 fills both the name and that person's unit.
        assertEquals("李四", ((TextView) detail.findViewById(R.id.tvZgr)).getText().toString());
        assertEquals("示范总包单位", ((TextView) detail.findViewById(R.id.tvZrdw)).getText().toString());
        click(detail, R.id.tvSave);
        assertEquals("复验人不能为空~", toast());
        click(detail, R.id.llFyr);
        pick(detail, SelectUserEnum.GI_CYR, "1001");
        click(detail, R.id.tvSave);
        assertTrue(waitFor(() -> "保存成功".equals(toast())));
        see(detail, "待整改", "李四");
        GIQuestionOperateTab op = operate("Q21", GIQuestionOperateEnum.TZZG);
        // The stored notice operation carries a rectification limit of "7" and the chosen
        // rectifier.
        assertEquals("7", op.remadeLimitDay);
        assertEquals("1002", op.remadeUserId);

        int uploads = count(UPLOAD);
        GITestSupport.sync(3);
        JsonObject notice = sent(UPLOAD, uploads).getAsJsonObject("progressParamData").getAsJsonArray("addNoticeQuestionList").get(0).getAsJsonObject();
        assertEquals("Q21", notice.get("questionOrderId").getAsString());
        // reviewUserIds is sent as a JSON array holding the chosen reviewer id.
        assertEquals("[\"1001\"]", notice.get("reviewUserIds").toString());
        // After sync the question row reports the notice as sent, and also the rectifier name and
        // the reviewer and rectifier flags.
        GIQuestionTab back = question("Q21");
        assertEquals(1, back.noticeFlag);
        assertEquals("李四", back.getRemadeUserBean().remadeUserName);
        assertTrue(back.reviewUserFlag);
        assertFalse(back.remadeUserFlag);
    }

    @Test
    public void theInspectorDeletesAQuestionAndTheTableIsRescored() {
        Activity detail = detail("Q11");
        see(detail, "钢筋间距偏差超标");
        assertTrue(waitFor(() -> detail.findViewById(R.id.llAddOprate).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvDelete);
        // Deleting asks through an AlertDialog; its positive button confirms.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("删除成功~", toast());
        assertNull(question("Q11"));
        assertNotNull(operate("Q11", GIQuestionOperateEnum.DELETE));
        // Q11 was GT11's only deduction, so removing it brings the scoring rate back to 100.0.
        assertEquals("100.0", template("GT11").scoringRate);

        int uploads = count(UPLOAD);
        GITestSupport.sync(3);
        assertEquals("Q11", sent(UPLOAD, uploads).getAsJsonObject("progressParamData").getAsJsonArray("deleteQuestionList")
                .get(0).getAsJsonObject().get("questionOrderId").getAsString());
        // The question stays gone after the sync that uploads its deletion in deleteQuestionList.
        assertNull(question("Q11"));
    }

    /** 监理管理行为 scores each directory once: its deserved score minus its items' deductions. */
    @Test
    public void aSupervisionTableIsRescoredPerDirectoryOnDelete() {
        // Registers two questions on C1501, each for 2 points, before deleting one of them.
        for (int i = 0; i < 2; i++) {
            Activity add = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAddQuestionActivity(h, "C1501", "1246525", false, null, false));
            describe(add, "监理细则未编制");
            click(add, R.id.tvSubmit);
            assertTrue(waitFor(add::isFinishing));
        }
        Activity detail = detail(GroupInspectionMgr.getInstance().getFirstList(GIQuestionTab.class, "busCheckItemId = ?", "C1501").questionOrderId);
        assertTrue(waitFor(() -> detail.findViewById(R.id.llAddOprate).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvDelete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(detail::isFinishing));
        // One 2-point question is left on 监理规划 (20): 18 of 20.
        assertEquals("18.0", template("GT15").realGainScore);
        // 18 of 20 deserved gives a rate of 18/20 = 90.0.
        assertEquals("90.0", template("GT15").scoringRate);
    }

    @Test
    public void oneNoticeGoesOutForSeveralQuestionsOfAnItem() {
        Activity item = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGICheckItemDetailActivity(h, "1246521", "C2101"));
        see(item, "桩基工程");
        // tvNotice appears on the item only once the screen has loaded, so it is polled.
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotice).getVisibility() == View.VISIBLE));
        click(item, R.id.tvNotice);
        Activity list = follow(item);
        assertTrue(list instanceof GIQuestionNoticeListActivity);
        see(list, "批量派单", "2024-04-03 00:00", "2024-04-03 00:01");
        // Moving on with no question chosen shows the toast.
        click(list, R.id.tv_next);
        assertEquals("请选择工单", toast());
        // Questions are listed by creation time, so both rows are tapped by their time text.
        tap(list, "2024-04-03 00:00");
        tap(list, "2024-04-03 00:01");
        click(list, R.id.tv_next);
        Activity work = follow(list);
        assertTrue(work instanceof GINoticeWorkActivity);
        click(work, R.id.ll_zgr);
        pick(work, SelectUserEnum.GI_ZGR, "1001");
        click(work, R.id.ll_fyr);
        pick(work, SelectUserEnum.GI_CYR, "1003");
        click(work, R.id.tv_submit);
        assertTrue(waitFor(work::isFinishing));
        assertEquals("提交成功~", toast());
        // Submitting finishes the work screen and also the list that opened it.
        assertTrue(list.isFinishing());
        for (String id : new String[]{"Q21", "Q22"}) {
            assertEquals(1, question(id).noticeFlag);
            assertTrue(question(id).remadeUserFlag);
            // Both questions get their own notice operation, whose userIdList starts with the
            // chosen reviewer 1003.
            assertEquals("1003", operate(id, GIQuestionOperateEnum.TZZG).userIdList.get(0));
        }
    }

    @Test
    public void initialThenFinalReviewCompleteTheQuestion() {
        Activity detail = detail("Q24");
        see(detail, "待初验");
        GITestSupport.mainAction(detail, "初验");
        click(detail, R.id.tvRight);
        Activity review = follow(detail);
        assertTrue(review instanceof GICheckQustionActivity);
        see(review, "初验信息", "初验通过");
        // tv_back without a remark is refused, just as tv_pass is, because a remark is required
        // for either outcome.
        click(review, R.id.tv_back);
        assertEquals("说明不能为空~", toast());
        ((CountEditView) review.findViewById(R.id.edit_remark)).setContentText("补桩到位");
        click(review, R.id.tv_pass);
        assertTrue(waitFor(review::isFinishing));
        assertEquals("提交成功~", toast());
        // Passing the initial review moves the question to code 1037536.
        assertEquals("1037536", question("Q24").orderProgressCode);

        int uploads = count(UPLOAD);
        GITestSupport.sync(3);
        assertEquals("补桩到位", sent(UPLOAD, uploads).getAsJsonObject("progressParamData").getAsJsonArray("reviewInfoList")
                .get(0).getAsJsonObject().get("reviewRemark").getAsString());
        // After the sync the question is reopened, so the final review is started from the updated
        // state.
        Activity again = detail("Q24");
        see(again, "初验通过", "补桩到位");
        GITestSupport.mainAction(again, "终验");
        click(again, R.id.tvRight);
        Activity last = follow(again);
        see(last, "终验信息", "终验通过");
        ((CountEditView) last.findViewById(R.id.edit_remark)).setContentText("终验合格");
        click(last, R.id.tv_pass);
        assertTrue(waitFor(last::isFinishing));
        // Passing the final review moves it to 1037533, which sync reports as 已完成.
        assertEquals("1037533", question("Q24").orderProgressCode);
        uploads = count(UPLOAD);
        GITestSupport.sync(3);
        assertEquals("终验合格", sent(UPLOAD, uploads).getAsJsonObject("progressParamData").getAsJsonArray("finalReviewInfoList")
                .get(0).getAsJsonObject().get("reviewRemark").getAsString());
        assertEquals("已完成", question("Q24").orderProgressCodeName);
    }

    @Test
    public void rectificationDoneMovesTheQuestionToInitialReview() {
        Activity detail = detail("Q23");
        see(detail, "完成整改");
        click(detail, R.id.tvRight);
        Activity finish = follow(detail);
        assertTrue(finish instanceof GIQuestionFinshWorkActivity);
        see(finish, "完成整改");
        ((CountEditView) finish.findViewById(R.id.et_content)).setContentText("已按设计复位");
        click(finish, R.id.tv_submit);
        assertTrue(waitFor(finish::isFinishing));
        assertEquals("提交成功~", toast());
        // Finishing rectification moves the question to code 1037532 and records the remark on the
        // WCZG operation.
        assertEquals("1037532", question("Q23").orderProgressCode);
        assertEquals("已按设计复位", operate("Q23", GIQuestionOperateEnum.WCZG).updateRemark);

        int uploads = count(UPLOAD);
        GITestSupport.sync(3);
        assertEquals("已按设计复位", sent(UPLOAD, uploads).getAsJsonObject("progressParamData").getAsJsonArray("remadeInfoList")
                .get(0).getAsJsonObject().get("remadeRemark").getAsString());
        // After the sync the local row shows 待初验 and carries the remark on its rectifier record.
        assertEquals("待初验", question("Q23").orderProgressCodeName);
        assertEquals("已按设计复位", question("Q23").getRemadeUserBean().remadeRemark);
    }

    @Test
    public void reviewerAndRectifierAreChanged() {
        Activity detail = detail("Q23");
        see(detail, "完成整改");
        Activity reviewers = action(detail, "修改初验人");
        assertTrue(reviewers instanceof GIChangeCopyActivity);
        see(reviewers, "修改初验人", "初验人(单选)", "张三");
        click(reviewers, R.id.ll_copy);
        pick(reviewers, SelectUserEnum.GI_CYR, "1003");
        click(reviewers, R.id.tv_submit);
        assertTrue(waitFor(reviewers::isFinishing));
        assertEquals("提交成功~", toast());
        // The chosen reviewer replaces the old one in the question's reviewer list, and the change
        // is recorded as an XGCYR operation.
        assertEquals("王五", question("Q23").getReviewUserList().get(0).reviewUserName);
        assertEquals("1003", operate("Q23", GIQuestionOperateEnum.XGCYR).userIdList.get(0));

        // The detail is opened afresh so the sheet reflects the changed reviewer before the
        // rectifier is changed.
        Activity rectifier = action(detail("Q23"), "修改整改人");
        see(rectifier, "修改整改人", "整改人(单选)");
        click(rectifier, R.id.ll_copy);
        pick(rectifier, SelectUserEnum.GI_ZGR, "1002");
        click(rectifier, R.id.tv_submit);
        assertTrue(waitFor(rectifier::isFinishing));
        assertEquals("李四", question("Q23").getRemadeUserBean().remadeUserName);
        assertEquals("1002", operate("Q23", GIQuestionOperateEnum.XGZGR).remadeUserId);
    }

    @Test
    public void theDeadlineIsChangedWithAReason() {
        Activity change = action(detail("Q23"), "修改项目要求整改时限");
        assertTrue(change instanceof GIChangeTimeLimitActivity);
        see(change, "修改项目要求整改时限", "2024-04-13");
        click(change, R.id.ll_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submitting the date picker without scrolling takes today's date, so the check compares
        // it with today formatted as yyyy-MM-dd.
        click(picker.findViewById(R.id.picker_submit));
        String today = com.cg.baseproject.utils.DateUtils.format(new java.util.Date(), "yyyy-MM-dd");
        assertEquals(today, ((TextView) change.findViewById(R.id.tv_time)).getText().toString());
        click(change, R.id.tv_submit);
        // Without a reason for the change, submit is refused.
        assertEquals("请输入修改说明~", toast());
        ((CountEditView) change.findViewById(R.id.edit_remark)).setContentText("雨季顺延");
        click(change, R.id.tv_submit);
        assertTrue(waitFor(change::isFinishing));
        assertEquals("提交成功~", toast());
        GIQuestionOperateTab op = operate("Q23", GIQuestionOperateEnum.XGZGSX);
        assertEquals("雨季顺延", op.updateRemark);
        // The stored limit time, formatted back by getTime, must equal the date chosen.
        assertEquals(today, com.cg.baseproject.utils.DateUtils.getTime(question("Q23").remadeLimitTime));
    }

    @Test
    public void aQuestionIsVoidedWithAReason() {
        Activity close = action(detail("Q23"), "作废问题");
        assertTrue(close instanceof GICloseQuestionActivity);
        see(close, "作废");
        click(close, R.id.tv_close);
        assertEquals("请输入作废说明", toast());
        ((CountEditView) close.findViewById(R.id.et_content)).setContentText("现场核实非本项目问题");
        click(close, R.id.tv_close);
        assertTrue(waitFor(close::isFinishing));
        assertEquals("提交成功~", toast());
        // Voiding moves the question to code 1037535 and keeps the reason on the ZFWT operation.
        assertEquals("1037535", question("Q23").orderProgressCode);
        assertEquals("现场核实非本项目问题", operate("Q23", GIQuestionOperateEnum.ZFWT).updateRemark);
        see(detail("Q23"), "已作废", "现场核实非本项目问题");
    }

    @Test
    public void aQuestionIsAppealedOnlyOnce() {
        Activity appeal = action(detail("Q23"), "申诉");
        assertTrue(appeal instanceof GIQuestionAppealActivity);
        see(appeal, "申诉信息");
        click(appeal, R.id.tv_submit);
        assertEquals("请填写申诉说明~", toast());
        ((CountEditView) appeal.findViewById(R.id.et_content)).setContentText("桩位偏差在允许范围内");
        click(appeal, R.id.tv_submit);
        assertTrue(waitFor(appeal::isFinishing));
        assertEquals("提交成功~", toast());
        // appealFlag 1 records the appeal, and it is what blocks the second attempt below.
        assertEquals(1, question("Q23").appealFlag);
        assertEquals("桩位偏差在允许范围内", operate("Q23", GIQuestionOperateEnum.SS).updateRemark);

        Activity again = detail("Q23");
        see(again, "完成整改");
        click(again, R.id.tvLeft);
        sheet("申诉");
        // A second appeal is refused with a toast, and no screen opens.
        assertEquals("该工单已申诉，请勿重复提交", toast());
    }

    /** Opens a question's detail as the question list does. */
    private static Activity detail(String id) {
        // Opens the detail with the last jump flag false, unlike the jump in
        // detailShowsCardsAndTheActionsOfTheUsersRoles, which passes true.
        return GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(h, id, false));
    }

    /** Picks an entry of the detail's "更多" sheet and opens the screen it starts. */
    private static Activity action(Activity detail, String name) {
        // Waits for the detail to load and for tvLeft to show, so the sheet opens with the user's
        // entries in place.
        see(detail, "问题详情");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvLeft).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvLeft);
        sheet(name);
        Activity next = follow(detail);
        // The entry name is the failure message, so a missing screen shows which action failed.
        assertNotNull(name, next);
        return next;
    }

    /**
     * Reads the latest dialog's content view. Each clickable child except 取消 is taken as a sheet
     * entry, kept in display order.
     */
    private static List<String> sheetItems() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v.hasOnClickListeners() && !"取消".equals(((TextView) v).getText().toString())) {
                items.add(((TextView) v).getText().toString());
            }
        }
        return items;
    }

    /**
     * Clicks the first child of the latest dialog whose text equals name. If none matches, it
     * fails and lists the entries that were there.
     */
    private static void sheet(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (name.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + sheetItems());
    }

    /**
     * Sorts by position in a fixed list of the five known entries. An unknown entry has indexOf -1
     * and so sorts before every known one.
     */
    private static List<String> sorted(List<String> items) {
        List<String> order = Arrays.asList("申诉", "修改项目要求整改时限", "修改整改人", "修改初验人", "作废问题");
        List<String> out = new ArrayList<>(items);
        out.sort((a, b) -> order.indexOf(a) - order.indexOf(b));
        return out;
    }

    /** Picks a description in the description picker the add screen opens. */
    static void describe(Activity add, String name) {
        see(add, "登记问题");
        GITestSupport.pause(300);
        click(add, R.id.tvDesc);
        Activity descs = follow(add);
        assertNotNull(name, descs);
        see(descs, name);
        tap(descs, name);
        click(descs, R.id.tv_sure);
        assertTrue(name, descs.isFinishing());
    }

    /** Chooses a directory (position) and one of its items in the check-item filter. */
    private static void chooseCheckItem(CustomGridSpinner spinner, int position, String item) throws Exception {
        click(spinner.findViewById(R.id.ll_all_spinner));
        Field lv = CustomGridSpinner.class.getDeclaredField("listView");
        lv.setAccessible(true);
        ListView list = (ListView) lv.get(spinner);
        list.performItemClick(null, position, position);
        Field gv = CustomGridSpinner.class.getDeclaredField("gridView");
        gv.setAccessible(true);
        GridView grid = (GridView) gv.get(spinner);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (item.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item);
    }

    /**
     * Returns the first operation row for this question and operation code, with the code passed
     * as text to match the query.
     */
    private static GIQuestionOperateTab operate(String questionId, GIQuestionOperateEnum code) {
        return GroupInspectionMgr.getInstance().getFirstList(GIQuestionOperateTab.class, "questionOrderId = ? and operateCode = ?",
                questionId, "" + code.getCode());
    }

    /**
     * Returns the first stored batch row with this id, read here for its checkNum.
     */
    private static GIBatchTab batch(String id) {
        return GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "groupInspectBatchId = ?", id);
    }

    /**
     * Returns the first stored template row with this id, used for its status, score and scoring
     * rate.
     */
    private static GITemplateTab template(String id) {
        return GroupInspectionMgr.getInstance().getFirstList(GITemplateTab.class, "groupInspectTemplateId = ?", id);
    }
}
