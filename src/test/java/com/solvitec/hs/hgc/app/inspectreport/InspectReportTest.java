/*
 * Checks the inspection-report screens against StubServer: the list with its status, batch and
 * search filters, and the detail opened from a row or from a push message. It also covers the
 * checked-question tree and the approve and return flows. Each test signs in and resets server
 * data first, then checks both what the screens show and the JSON bodies of the requests they
 * made. Screens are reached from grid entry 200804, through InspectReportJumpUtils, or through
 * UMMgr's handling of a push payload. Each started screen is opened with next or tapAndFollow.
 */
package com.solvitec.hs.hgc.app.inspectreport;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.choose;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.flowchart.FlowChartActivity;
import com.solvitec.hs.hgc.app.inspectreport.audit.InspectReportAuditActivity;
import com.solvitec.hs.hgc.app.inspectreport.detail.IRDetailEntity;
import com.solvitec.hs.hgc.app.inspectreport.detail.InspectReportDetailActivity;
import com.solvitec.hs.hgc.app.inspectreport.detail.question.IRQuestionListActivity;
import com.solvitec.hs.hgc.app.inspectreport.list.InspectReportListActivity;
import com.solvitec.hs.hgc.common.controler.UMMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Inspection reports, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class InspectReportTest {

    private static final String LIST = "pzhgc-a/quaInspectReport/appList";
    private static final String REVIEW = "pzhgc-a/quaInspectReport/review";

    /**
     * Resetting before each test keeps an approval or return made in one test from changing the
     * statuses another test expects.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists all reports; the status and batch spinners and the search keep their rows. */
    @Test
    public void gridEntryListsReportsWithFilters() {
        Activity list = openFromGrid(200804, "巡检报告");
        assertTrue(list instanceof InspectReportListActivity);
        assertShows(list, "XJBG-2024-0012", "审批中", "2024年第二季度巡检", "XJBG-2024-0007", "审批通过");
        // The first list query asks for every status, and the batch spinner loads its batches for
        // project 101.
        assertEquals("all", sent(LIST, 0).get("pageStatus").getAsString());
        assertEquals(101, sent("pzhgc-a/quaInspectReport/batchList", 0).get("busProjectId").getAsInt());
        choose(list.findViewById(R.id.clsStatus), "待办");
        assertEquals("todo", sent(LIST, 1).get("pageStatus").getAsString());
        assertFalse(shown(list, "XJBG-2024-0012", "全部批次").contains("XJBG-2024-0007"));
        choose(list.findViewById(R.id.clsBatch), "2024年第一季度巡检");
        JsonObject query = sent(LIST, 2);
        assertEquals("62", query.get("qaInspectBatchId").getAsString());
        assertEquals("todo", query.get("pageStatus").getAsString());
        choose(list.findViewById(R.id.clsStatus), "全部");
        assertEquals("all", sent(LIST, 3).get("pageStatus").getAsString());
        // Back on all statuses within batch 62, reports 0007 and 0009 show but 0012 does not.
        assertFalse(shown(list, "XJBG-2024-0007", "XJBG-2024-0009").contains("XJBG-2024-0012"));
        search(list.findViewById(R.id.etSearch), "0007");
        // The search query carries the typed fragment as reportCode together with the project id,
        // and the rows narrow to the matching report.
        query = sent(LIST, 4);
        assertEquals("0007", query.get("reportCode").getAsString());
        assertTrue(hides(list, "XJBG-2024-0009"));
        assertShows(list, "XJBG-2024-0007");
        assertEquals("101", query.get("busProjectId").getAsString());
    }

    /** A row opens the report (report, application, review trail, flow chart); the push opens a settled report without actions. */
    @Test
    public void rowAndPushOpenTheReport() {
        Activity detail = tapAndFollow(openFromGrid(200804, "巡检报告"), "XJBG-2024-0012");
        assertTrue(detail instanceof InspectReportDetailActivity);
        assertShows(detail, "巡检报告详情", "86.0", "实测得分", "88.5", "严重问题", "有", "巡检报告.pdf", "赵六(工程部 质量经理)",
                "抄送人", "王五", "发起", "请审批");
        // Tapping the row of report 0012 requests the details of report 5101.
        assertEquals(5101, sent("pzhgc-a/quaInspectReport/appDetails", 0).get("qaInspectReportId").getAsInt());
        // Report 5101 is awaiting this user's review, so the approve and return bar is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operate).getVisibility());
        // ll_process opens the flow chart of the report's approval nodes.
        click(detail.findViewById(R.id.ll_process));
        Activity chart = next(detail);
        assertTrue(chart instanceof FlowChartActivity);
        assertShows(chart, "项目经理审批");

        // The push payload is routed through UMMgr and opens report 5102, which is already
        // settled, so the action bar and the dcvApply block stay hidden.
        Activity settled = jump(host -> UMMgr.getInstance().dealData(host, "{\"busType\":\"1156\",\"busId\":5102}"));
        assertShows(settled, "XJBG-2024-0007", "91.0", "关联实测", "否", "审批通过");
        // 5102 has no linked measurement, so the measured-score row is absent from the detail.
        assertFalse(AppTestSupport.text(settled.getWindow().getDecorView()).contains("实测得分"));
        assertEquals(View.GONE, settled.findViewById(R.id.ll_operate).getVisibility());
        assertEquals(View.GONE, settled.findViewById(R.id.dcvApply).getVisibility());
    }

    /** The report's checked questions list by check item; a check item's arrow folds and unfolds its questions. */
    @Test
    public void checkedQuestionsListByItem() {
        Activity detail = jump(host -> InspectReportJumpUtils.jumpToInspectReportDetailActivity(host, 5101));
        // Waits until the detail has loaded before the question link is tapped.
        shown(detail, "查看检查问题");
        Activity questions = tapAndFollow(detail, "查看检查问题");
        assertTrue(questions instanceof IRQuestionListActivity);
        assertShows(questions, "检查范围", "主体结构", "柱钢筋保护层厚度不足", "梁底模板支撑间距过大", "安全文明", "临边防护缺失");
        assertEquals(5101, sent("pzhgc-a/quaInspectReport/getCheckQuestionTree", 0).get("qaInspectReportId").getAsInt());

        // layout binds the RecyclerView rows so findViewByPosition(0) returns the first check
        // item's row instead of null.
        layout(questions);
        View row = ((RecyclerView) questions.findViewById(R.id.revQues)).getLayoutManager().findViewByPosition(0);
        View children = row.findViewById(R.id.revChild);
        // ivFlag toggles that row's nested revChild list: hidden after one tap, shown again after
        // the second.
        row.findViewById(R.id.ivFlag).performClick();
        assertEquals(View.GONE, children.getVisibility());
        row.findViewById(R.id.ivFlag).performClick();
        assertEquals(View.VISIBLE, children.getVisibility());
    }

    /** Approval is sent and read back; a return needs the return-to node, then it is sent with it and read back. */
    @Test
    public void approvalAndReturnAreSentAndReadBack() throws Exception {
        Activity detail = jump(host -> InspectReportJumpUtils.jumpToInspectReportDetailActivity(host, 5101));
        shown(detail, "请审批");
        click(detail.findViewById(R.id.tv_pass));
        Activity approve = next(detail);
        assertTrue(approve instanceof InspectReportAuditActivity);
        // The pass button opens the audit screen without the return-node row backLL.
        assertEquals(View.GONE, approve.findViewById(R.id.backLL).getVisibility());
        type(approve.findViewById(R.id.et_content), "同意发布");
        click(approve.findViewById(R.id.tv_submit));
        JsonObject body = sent(REVIEW, 0);
        assertEquals(5101, body.get("qaInspectReportId").getAsInt());
        assertEquals("T-5101", body.get("taskId").getAsString());
        assertEquals(1131504, body.get("reviewStatus").getAsInt());
        // Only a return carries processNodeId; the approval body has the report id, the detail's
        // task id and the approval status code.
        assertFalse(body.has("processNodeId"));
        assertTrue(waitFor(approve::isFinishing));
        // The audit screen closes and the detail reloads, showing the comment and the new status
        // with the actions gone.
        assertShows(detail, "同意发布", "审批通过");
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.GONE));

        // Resetting puts report 5101 back under review so the return flow can run on the same
        // report.
        StubServer.resetData();
        Activity again = jump(host -> InspectReportJumpUtils.jumpToInspectReportDetailActivity(host, 5101));
        shown(again, "请审批");
        click(again.findViewById(R.id.tv_back));
        Activity giveBack = next(again);
        assertEquals(View.VISIBLE, giveBack.findViewById(R.id.backLL).getVisibility());
        // Opening the return screen fetches the return-to nodes with the report's task id.
        assertEquals("T-5101", sent("pzhgc-a/quaInspectReport/returnList", 0).get("taskId").getAsString());
        type(giveBack.findViewById(R.id.et_content), "问题照片不清晰");
        click(giveBack.findViewById(R.id.tv_submit));
        // Submitting before a node is chosen is refused with this toast.
        assertEquals("请选择退回环节", toast());
        // Index 1 in the picker is the quality manager review node, which the request below
        // carries as N2.
        pickBackNode(giveBack, 1);
        assertEquals("质量经理审核", ((TextView) giveBack.findViewById(R.id.backTV)).getText().toString());
        click(giveBack.findViewById(R.id.tv_submit));
        body = sent(REVIEW, 0);
        // The return body carries its own status code, the chosen node and the typed reason.
        assertEquals(1131503, body.get("reviewStatus").getAsInt());
        assertEquals("N2", body.get("processNodeId").getAsString());
        assertEquals("问题照片不清晰", body.get("reviewContent").getAsString());
        assertShows(again, "问题照片不清晰", "审批退回");
    }

    /** Report statuses pick the row label colour and the detail badge; the actions need both the review flag and a task id. */
    @Test
    public void statusesAndActionRules() {
        Activity list = openFromGrid(200804, "巡检报告");
        shown(list, "XJBG-2024-0007");
        layout(list);
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // layout must run first so rows 0 and 1 are bound; row 0 is the report under review and
        // row 1 the approved one.
        TextView reviewing = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvState);
        TextView passed = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvState);
        assertEquals(list.getColor(R.color.blue), reviewing.getCurrentTextColor());
        assertEquals("审批通过", passed.getText().toString());
        assertEquals(list.getColor(R.color.green), passed.getCurrentTextColor());

        // The cast allows requestDetailResult to be called directly below with hand-made results.
        InspectReportDetailActivity detail = (InspectReportDetailActivity) jump(host -> InspectReportJumpUtils.jumpToInspectReportDetailActivity(host, 5101));
        shown(detail, "请审批");
        View badge = detail.findViewById(R.id.dtvTab).findViewById(R.id.tv_tab_state);
        // getCreatedFromResId tells which drawable resource the badge background was built from;
        // under review it is the blue shape.
        assertEquals(R.drawable.shape_change_blue_29, shadowOf(badge.getBackground()).getCreatedFromResId());
        // reviewFlag true with an empty task id still hides the actions, and the returned status
        // turns the badge red.
        detail.requestDetailResult(new Gson().fromJson("{\"reviewFlag\":true,\"taskId\":\"\",\"reportInfo\":{\"reportStatus\":\"1131503\",\"reportStatusDesc\":\"审批退回\"}}", IRDetailEntity.class));
        assertEquals(R.drawable.shape_change_red_29, shadowOf(badge.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operate).getVisibility());
        // A task id without reviewFlag also hides them; the not-yet-started status gives the grey
        // badge.
        detail.requestDetailResult(new Gson().fromJson("{\"reviewFlag\":false,\"taskId\":\"T-1\",\"reportInfo\":{\"reportStatus\":\"1131501\",\"reportStatusDesc\":\"待发起\"}}", IRDetailEntity.class));
        assertEquals(R.drawable.shape_soild_dark_grey_29, shadowOf(badge.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operate).getVisibility());
        // With both reviewFlag and a task id the actions show, here with the green badge of the
        // approved status.
        detail.requestDetailResult(new Gson().fromJson("{\"reviewFlag\":true,\"taskId\":\"T-1\",\"reportInfo\":{\"reportStatus\":\"1131504\",\"reportStatusDesc\":\"审批通过\"}}", IRDetailEntity.class));
        assertEquals(R.drawable.shape_change_green_29, shadowOf(badge.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operate).getVisibility());
    }

    /** Chooses the return-to node in the picker, once the audit screen has the nodes from the server. */
    private static void pickBackNode(Activity audit, int index) {
        // The nodes reach the picker asynchronously, so each attempt opens it and, while
        // getMaxValue is below the wanted index, dismisses it and lets waitFor retry.
        assertTrue(waitFor(() -> {
            click(audit.findViewById(R.id.backTV));
            Dialog dialog = ShadowDialog.getLatestDialog();
            NumberPicker picker = (NumberPicker) find(dialog.getWindow().getDecorView(), NumberPicker.class);
            if (picker.getMaxValue() < index) {
                dialog.dismiss();
                return false;
            }
            // Setting the value and tapping picker_submit applies the choice; the test then reads
            // it back from backTV.
            picker.setValue(index);
            dialog.getWindow().getDecorView().findViewById(R.id.picker_submit).performClick();
            return true;
        }));
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when none is found; unlike GITestSupport.find it ignores visibility.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
