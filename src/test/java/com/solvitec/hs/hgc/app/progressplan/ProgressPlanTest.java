/*
 * Robolectric tests drive the progress-plan screens from grid entry 200101 through the node list,
 * the plan switcher, node detail, the report form and the audit form, checking both the screen
 * text and the JSON bodies posted to the pzhgc-a/plPlan endpoints. The tests pair a count(path)
 * taken before an action with sent(path, thatCount) to read the request that action caused, not an
 * earlier one. The chosen plan id is kept in SharedPreferences under plan_id, so a later opening
 * of the list reuses it. The helper node(name) is the shared route from the grid into one node's
 * detail.
 */
package com.solvitec.hs.hgc.app.progressplan;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.progressplan.audit.PlanAuditActivity;
import com.solvitec.hs.hgc.app.progressplan.common.PlanPointTimeEnum;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.progressplan.detail.PlanPointDetailActivity;
import com.solvitec.hs.hgc.app.progressplan.planlist.PlanListActivity;
import com.solvitec.hs.hgc.app.progressplan.pointlist.PlanPointListActivity;
import com.solvitec.hs.hgc.app.progressplan.report.PlanReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Progress plan (进度计划) nodes, plan switch, node detail, report and audit. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPlanTest {

    /**
     * Common prefix of the node-list and level-count endpoints; the detail, report and check
     * endpoints below are written out in full.
     */
    private static final String L = "pzhgc-a/plPlan/list/";

    /**
     * Runs before each test, so every screen is opened by a signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        RwTestSupport.signedIn();
    }

    /** Grid 200101 shows the current plan's nodes with level tabs, done/total, bar and timeline; a tab filters. */
    @Test
    public void browsePlanNodes() {
        // Counts are taken before opening, so the sent(...) reads below get the first nodeList and
        // nodeLevelAndCount bodies this opening posts.
        int nodes = count(L + "nodeList");
        int levels = count(L + "nodeLevelAndCount");
        PlanPointListActivity list = (PlanPointListActivity) openFromGrid(200101, "进度计划");
        JsonObject query = sent(L + "nodeList", nodes);
        // On first opening, before any tab is tapped, the list asks for plan 2024A of project 101
        // with level id 0.
        assertEquals("2024A", query.get("planId").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());
        assertEquals(0, query.get("nodeLevelId").getAsInt());
        assertEquals("2024A", sent(L + "nodeLevelAndCount", levels).get("planId").getAsString());
        // The header shows the plan name, done over total as 1/4, and each tab's node count; the
        // rows carry status, planned range and report and return counts.
        showing(list, "2024年度总进度计划", "1/4", "全部", "(4)", "一级节点", "（2）", "二级节点",
                "基础工程完成", "按期完成", "2024-01-12 至 2024-03-30", "主体结构封顶", "正常进行", "2024-04-01 至 2099-08-31",
                "二次结构完成", "已汇报1次", "已退1次", "室外工程完成", "王经理");
        CustomHorizontalProgresWithNum bar = list.findViewById(R.id.customPanel);
        // With one of four nodes done the bar reads 1 * 100 / 4 = 25; waitFor polls instead of
        // checking once, so a value set after loading still passes.
        assertTrue(waitFor(() -> bar.getProgress() == 25));

        // Counting again before the tap isolates the nodeList request the tab causes.
        nodes = count(L + "nodeList");
        tap(list, "二级节点");
        // The 二级节点 tab re-queries with level id 2.
        assertEquals(2, sent(L + "nodeList", nodes).get("nodeLevelId").getAsInt());
        // The level-one node drops out of the list after filtering.
        assertTrue(hides(list, "主体结构封顶"));
        showing(list, "二次结构完成", "室外工程完成");
        nodes = count(L + "nodeList");
        // Loading more asks for page 2 and keeps the tab's level id, so paging does not lose the
        // filter.
        RwTestSupport.loadMore(list.findViewById(R.id.refreshList));
        JsonObject more = sent(L + "nodeList", nodes);
        assertEquals(2, more.getAsJsonObject("page").get("pageNum").getAsInt());
        assertEquals(2, more.get("nodeLevelId").getAsInt());
    }

    /** Switching plans keeps the choice and shows the other plan's counts and nodes. */
    @Test
    public void switchProgressPlan() {
        PlanPointListActivity list = (PlanPointListActivity) openFromGrid(200101, "进度计划");
        showing(list, "主体结构封顶");
        // The switch icon on the list header opens the plan picker.
        click(list.findViewById(R.id.iv_change));
        PlanListActivity plans = (PlanListActivity) follow(list);
        // Each plan row shows its state with done/total, e.g. 进行中(1/4) for the current plan and
        // 未开始(0/1) for the other.
        showing(plans, "切换计划", "2024年度总进度计划", "进行中(1/4)", "精装修进度计划", "未开始(0/1)");
        // Counted before the tap, so the level-count request read below is the one the switch
        // causes.
        int levels = count(L + "nodeLevelAndCount");
        // Tapping 切换 on the other plan's row finishes the picker, stores 2024B under plan_id and
        // reloads the list underneath for that plan.
        RwTestSupport.tapInRow(plans, "精装修进度计划", R.id.tv_change);
        assertTrue(plans.isFinishing());
        assertEquals("2024B", SharedPreferencesUtils.getParam("plan_id", ""));
        assertEquals("2024B", sent(L + "nodeLevelAndCount", levels).get("planId").getAsString());
        // The list already on screen now shows the new plan's header, counts and nodes, with none
        // of the old plan's nodes left.
        showing(list, "精装修进度计划", "0/1", "精装修样板间完成");
        assertFalse(text(list.findViewById(R.id.refreshList)).contains("主体结构封顶"));

        // A fresh opening from the grid reads the stored plan_id, so it shows 2024B without
        // switching again.
        PlanPointListActivity reopened = (PlanPointListActivity) openFromGrid(200101, "进度计划");
        showing(reopened, "精装修进度计划", "精装修样板间完成");
        click(reopened.findViewById(R.id.iv_change));
        PlanListActivity again = (PlanListActivity) follow(reopened);
        // In the picker the stored plan's row shows the current marker instead of its switch
        // button, while the other plan's row keeps the button.
        assertEquals(View.VISIBLE, RwTestSupport.inRow(again, "精装修进度计划", R.id.tv_current).getVisibility());
        assertEquals(View.GONE, RwTestSupport.inRow(again, "精装修进度计划", R.id.tv_change).getVisibility());
        assertEquals(View.VISIBLE, RwTestSupport.inRow(again, "2024年度总进度计划", R.id.tv_change).getVisibility());
    }

    /** A reported node shows summary, conditions, completion with its files, and the audit button (to-do route too). */
    @Test
    public void viewPlanNode() {
        PlanPointListActivity list = (PlanPointListActivity) openFromGrid(200101, "进度计划");
        // The detail is loaded by node id; tapping the row posts node/detail with nodeId 62.
        int before = count("pzhgc-a/plPlan/node/detail");
        PlanPointDetailActivity detail = (PlanPointDetailActivity) tapAndFollow(list, "二次结构完成");
        assertEquals("62", sent("pzhgc-a/plPlan/node/detail", before).get("nodeId").getAsString());
        // This covers summary, level, progress, the people, the three kinds of completion
        // condition with their counts, the report note and the completion attachment.
        showing(detail, "节点详情", "二次结构完成", "计划时间:2024-05-01 至 2099-09-30", "已汇报", "节点级别：", "一级节点", "节点进度：", "100%",
                "王经理(项目经理)", "张三(工程师)", "李工(总监理工程师)、赵总(项目总工)", "工序类完成条件(1/1)", "砌体砌筑:",
                "合同类完成条件(1)", "主体结构验收", "资料类完成条件(1)", "砌体验收记录:", "汇报说明：", "二次结构已全部完成",
                "操作人：", "验收记录", "二次结构验收记录.pdf");
        // For a reported node the audit action is visible and the report action is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_audit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_report).getVisibility());

        // A bare FragmentActivity is enough as caller, because ProgressPlanJumpUtils opens the
        // detail straight from a node id, without going through the list.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressPlanJumpUtils.jumpToPlanPointDetailActivity(host, 63);
        PlanPointDetailActivity finished = (PlanPointDetailActivity) follow(host);
        showing(finished, "基础工程完成", "已完成", "2024-01-10 至 2024-03-31");
        // A finished node offers no audit.
        assertEquals(View.GONE, finished.findViewById(R.id.tv_audit).getVisibility());
    }

    /** Reporting a node finished needs the start date, the required file and a note; the detail then shows it. */
    @Test
    public void reportNodeFinished() {
        // Node 61 is still running, so its detail offers the report action.
        PlanPointDetailActivity detail = node("主体结构封顶");
        showing(detail, "结构验收记录:");
        click(detail.findViewById(R.id.tv_report));
        PlanReportActivity report = (PlanReportActivity) follow(detail);
        showing(report, "主体结构封顶", "2024-04-01 至 2099-08-31", "正常进行", "预计延期", "已完成");
        // The form starts from the node's current progress, 60.
        assertEquals("60", ((EditText) report.findViewById(R.id.et_progress)).getText().toString());
        // Choosing 已完成 sets today as the actual end date, raises progress to 100% and shows the
        // required attachment group.
        tap(report, "已完成");
        String today = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        assertEquals(today, ((TextView) report.findViewById(R.id.tv_end_time)).getText().toString());
        showing(report, "100%", "结构验收记录");
        // Submit checks actual start date, then the required attachment, then the note; each
        // following step fills just the field the previous toast named.
        click(report.findViewById(R.id.tv_submit));
        assertEquals("实际开始时间不能为空~~", toast());
        // The picker's default is taken, which is today, as the request check below expects for
        // the start date.
        RwTestSupport.pickTime(report, R.id.tv_start_time);
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请上传相关附件~~", toast());
        // Fills attachment slot 0 of the record group that the finish state requires.
        RwTestSupport.photoTaken(report, "record61", 0);
        click(report.findViewById(R.id.tv_submit));
        assertEquals("汇报说明不能为空~", toast());
        type(report, R.id.et_content, "主体结构已封顶");
        int before = count("pzhgc-a/plPlan/nodeReport/reportSubmit");
        click(report.findViewById(R.id.tv_submit));
        // The body carries the finish status code, percentage "100" as a string, both dates as
        // today and attachment group n1.
        JsonObject sent = sent("pzhgc-a/plPlan/nodeReport/reportSubmit", before);
        assertEquals(61, sent.get("nodeId").getAsInt());
        assertEquals(PlanPointTimeEnum.REPORT_FINISH.getCode(), sent.get("nodeTimeStatusCode").getAsInt());
        assertEquals("100", sent.get("percentage").getAsString());
        assertEquals(today, sent.get("nodeActualBeginTime").getAsString());
        assertEquals(today, sent.get("nodeActualEndTime").getAsString());
        JsonObject group = sent.getAsJsonArray("nonCheckList").get(0).getAsJsonObject();
        assertEquals("n1", group.get("attachGroupId").getAsString());
        // Attachments go out as server upload paths, not as local files.
        assertTrue(group.getAsJsonArray("attachList").get(0).getAsString().startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        // The form closes only after the submit reply; the detail then reloads to the reported
        // state, swapping the report button for audit.
        assertTrue(waitFor(report::isFinishing));
        showing(detail, "已汇报", "主体结构已封顶", "张三");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_report).getVisibility() == View.GONE
                && detail.findViewById(R.id.tv_audit).getVisibility() == View.VISIBLE));
    }

    /** A reported node is passed; the detail then shows it finished without the audit button. */
    @Test
    public void auditNodeReport() {
        // Node 67 has a pending report, so its detail offers audit.
        PlanPointDetailActivity detail = node("幕墙工程完成");
        showing(detail, "幕墙安装全部完成");
        click(detail.findViewById(R.id.tv_audit));
        PlanAuditActivity audit = (PlanAuditActivity) follow(detail);
        type(audit, R.id.et_content, "同意完成");
        int before = count("pzhgc-a/plPlan/nodeCheck/checkSubmit");
        click(audit.findViewById(R.id.tv_pass));
        // Pass posts the node id, result code 1038531 and the typed opinion.
        JsonObject sent = sent("pzhgc-a/plPlan/nodeCheck/checkSubmit", before);
        assertEquals(67, sent.get("nodeId").getAsInt());
        assertEquals(1038531, sent.get("checkResult").getAsInt());
        assertEquals("同意完成", sent.get("checkDesc").getAsString());
        // After the reply the audit form closes and the detail refreshes to finished, hiding the
        // audit button.
        assertTrue(waitFor(audit::isFinishing));
        showing(detail, "已完成");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_audit).getVisibility() == View.GONE));
    }

    /** Without every check condition done only 正常进行/预计延期 are offered; a delay needs its date; progress caps at 100; 退回 sends 1038532. */
    @Test
    public void reportOptionsAndChecks() {
        PlanPointDetailActivity detail = node("室外工程完成");
        // Node 64 has a condition still 检查中, which limits the states the report form offers.
        showing(detail, "管网闭水试验:", "检查中");
        click(detail.findViewById(R.id.tv_report));
        PlanReportActivity report = (PlanReportActivity) follow(detail);
        // showing returns the screen text, passed as the failure message so the actual screen
        // appears when the assertion fails.
        String shown = showing(report, "正常进行", "预计延期");
        assertFalse(shown, shown.contains("已完成"));
        ((EditText) report.findViewById(R.id.et_progress)).setText("120");
        // Typing 120 is clamped to 100 by the field itself.
        assertEquals("100", ((EditText) report.findViewById(R.id.et_progress)).getText().toString());
        type(report, R.id.et_content, "管网施工中");
        // The delay state needs an expected finish date, so submitting without one is refused.
        tap(report, "预计延期");
        click(report.findViewById(R.id.tv_submit));
        assertEquals("预计完成时间不能为空~", toast());
        // Back to normal progress at 35.
        tap(report, "正常进行");
        ((EditText) report.findViewById(R.id.et_progress)).setText("35");
        int before = count("pzhgc-a/plPlan/nodeReport/reportSubmit");
        click(report.findViewById(R.id.tv_submit));
        JsonObject sent = sent("pzhgc-a/plPlan/nodeReport/reportSubmit", before);
        assertEquals(64, sent.get("nodeId").getAsInt());
        assertEquals(PlanPointTimeEnum.NORMAL.getCode(), sent.get("nodeTimeStatusCode").getAsInt());
        assertEquals("35", sent.get("percentage").getAsString());
        // Unlike the finish report above, a normal-progress report sends no actual end time.
        assertFalse(sent.has("nodeActualEndTime"));

        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The audit form is opened by node id from a bare host.
        ProgressPlanJumpUtils.jumpToPlanAuditActivity(host, 66);
        PlanAuditActivity audit = (PlanAuditActivity) follow(host);
        before = count("pzhgc-a/plPlan/nodeCheck/checkSubmit");
        // The return button posts result 1038532, where pass posted 1038531.
        click(audit.findViewById(R.id.tv_back));
        assertEquals(1038532, sent("pzhgc-a/plPlan/nodeCheck/checkSubmit", before).get("checkResult").getAsInt());
    }

    /**
     * Each call opens a fresh list from the grid and follows the tap on the named row, so the
     * returned detail sits on top of a new list activity.
     */
    private static PlanPointDetailActivity node(String name) {
        PlanPointListActivity list = (PlanPointListActivity) openFromGrid(200101, "进度计划");
        return (PlanPointDetailActivity) tapAndFollow(list, name);
    }
}
