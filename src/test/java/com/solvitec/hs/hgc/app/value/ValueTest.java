/*
 * Drives the output-value declaration screens under Robolectric against a stub server. Each test
 * signs in with fresh stub data, opens the list, detail, audit or process screen by grid entry,
 * tap or jump helper, and acts on views. It then checks both what is shown and the JSON bodies
 * captured per endpoint by call index. Some detail checks feed hand-written JSON straight into the
 * detail activity's result callback, to reach statuses the stub's declarations do not cover. The
 * private helpers build that entity and search a view tree for the first view of a class.
 */
package com.solvitec.hs.hgc.app.value;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.value.audit.ValueAuditActivity;
import com.solvitec.hs.hgc.app.value.detail.ValueDetailActivity;
import com.solvitec.hs.hgc.app.value.detail.ValueDetailEntity;
import com.solvitec.hs.hgc.app.value.list.ValueListActivity;
import com.solvitec.hs.hgc.app.value.process.ValueProcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Output value declarations, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValueTest {

    /**
     * List query endpoint. sent(LIST, n) reads the n-th body captured for it: index 0 is the first
     * load, 1 the tab switch and 2 the search in the grid test.
     */
    private static final String LIST = "pzhgc-a/declar/recordV2";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        // Resetting the stub data after sign-in gives every test the same declarations, so counts
        // such as 全部(3) and call indexes start from the same state.
        StubServer.resetData();
    }

    /** The grid entry lists declarations with their nodes under counted tabs; a tab and a search narrow them. */
    @Test
    public void gridEntryListsDeclarationsUnderCountedTabs() {
        Activity list = openFromGrid(200202, "产值申报");
        assertTrue(list instanceof ValueListActivity);
        assertShows(list, "CZSB-2024-05", "基础完成(形象节点)\n地下室顶板(付款节点)", "560000.00", "CZSB-2024-06");
        assertTrue(hides(list, "CZSB-2024-07"));
        TabLayout tabs = list.findViewById(R.id.tablayout);
        // The count in a tab title is polled rather than read at once. Tab 0 counts 2 to-do items
        // and tab 4 counts all 3.
        assertTrue(waitFor(() -> "我的待办(2)".equals(String.valueOf(tabs.getTabAt(0).getText()))));
        assertEquals("全部(3)", tabs.getTabAt(4).getText().toString());
        // The first load asks with pageStatus myToDo. Selecting tab 4 sends a second query with
        // all, which brings in CZSB-2024-07, hidden before.
        assertEquals("myToDo", sent(LIST, 0).get("pageStatus").getAsString());
        tabs.getTabAt(4).select();
        assertEquals("all", sent(LIST, 1).get("pageStatus").getAsString());
        assertShows(list, "CZSB-2024-07");
        // The search keeps the selected tab and adds the keyword and project id 101. The count
        // under tab 4 drops from 3 to 1, leaving only CZSB-2024-06.
        search(list.findViewById(R.id.search), "机电");
        JsonObject query = sent(LIST, 2);
        assertEquals("机电", query.get("keyword").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());
        assertTrue(waitFor(() -> "全部(1)".equals(String.valueOf(tabs.getTabAt(4).getText()))));
        assertTrue(hides(list, "CZSB-2024-05", "CZSB-2024-07"));
        assertShows(list, "CZSB-2024-06");
    }

    /** A declaration's detail shows the application, its nodes (one card per chosen node) and its audits. */
    @Test
    public void declarationDetailShowsNodesApplicationAndAudits() {
        Activity detail = tapAndFollow(openFromGrid(200202, "产值申报"), "CZSB-2024-05");
        assertTrue(detail instanceof ValueDetailActivity);
        assertShows(detail, "节点信息(2个节点)", "桩基及承台施工完成", "产值确认单(必填)", "产值确认单.pdf", "CZ-2024-0501",
                "王工(预算员)", "审批退回", "审批通过", "同意");
        // The detail is fetched with both the declaration id 1201 and the batch id 1101, each sent
        // as a string.
        JsonObject query = sent("pzhgc-a/declar/detailV2", 0);
        assertEquals("1201", query.get("ctVuDeclareId").getAsString());
        assertEquals("1101", query.get("ctVuDeclareBatchId").getAsString());
        // Tapping the second node switches the node card to that node's files and amount.
        tap(detail, "地下室顶板浇筑完成");
        assertShows(detail, "验收记录.pdf", "200000.00");
    }

    /** Approval in the old flow; return in the flow engine needs the return-to node, then both are sent. */
    @Test
    public void approvalAndFlowReturnAreSent() {
        // Declaration 1201 with batch 1101 is the old-flow case. The later jump passes null for
        // the declaration with batch 1102 to reach the flow-engine case.
        Activity detail = jump(host -> ValueJumpUtils.jumpToValueDetailActivity(host, 1201, 1101));
        shown(detail, "审批通过");
        click(detail.findViewById(R.id.tv_operate_right));
        Activity approve = next(detail);
        assertTrue(approve instanceof ValueAuditActivity);
        // In the old flow the return-to node row is hidden. The flow-engine return screen below
        // shows it.
        assertEquals(View.GONE, approve.findViewById(R.id.backLL).getVisibility());
        click(approve.findViewById(R.id.tv_submit));
        // An empty remark is refused with a toast and nothing is sent, so reviewV2 body 0 is the
        // one sent after typing.
        assertEquals("请输入审批备注", toast());
        type(approve.findViewById(R.id.et_content), "产值属实");
        click(approve.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-a/declar/reviewV2", 0);
        assertEquals("CZSB-2024-05", body.get("declateBatchCode").getAsString());
        // reviewType 1021421 is what approval sends here, against 1021422 for the flow return
        // below.
        assertEquals(1021421, body.get("reviewType").getAsInt());
        assertEquals("产值属实", body.get("reviewExplain").getAsString());
        assertTrue(waitFor(approve::isFinishing));
        // Once the audit screen finishes, the detail shows the remark and the 已审核 state.
        assertShows(detail, "产值属实", "已审核");

        Activity flow = jump(host -> ValueJumpUtils.jumpToValueDetailActivity(host, null, 1102));
        shown(flow, "审批退回");
        click(flow.findViewById(R.id.tv_operate_left));
        Activity giveBack = next(flow);
        assertEquals(View.VISIBLE, giveBack.findViewById(R.id.backLL).getVisibility());
        // Opening the return screen fetches the return-to nodes for batch CZSB-2024-06 before
        // anything is typed.
        JsonObject nodes = sent("pzhgc-a/declar/ReturnList", 0);
        assertEquals("CZSB-2024-06", nodes.get("declateBatchCode").getAsString());
        type(giveBack.findViewById(R.id.et_content), "节点资料不全");
        click(giveBack.findViewById(R.id.tv_submit));
        // With a remark but no node chosen, submit is still refused.
        assertEquals("请选择退回环节", toast());
        click(giveBack.findViewById(R.id.backTV));
        // The node picker is the latest dialog. Its NumberPicker is found by class and set to 1,
        // and the submit shows 项目经理审核 and later sends node N2.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1);
        picker.findViewById(R.id.picker_submit).performClick();
        assertEquals("项目经理审核", ((TextView) giveBack.findViewById(R.id.backTV)).getText().toString());
        click(giveBack.findViewById(R.id.tv_submit));
        // The flow-engine return goes to flowableReview instead of reviewV2. It carries the chosen
        // node id and the task id of batch 1102.
        body = sent("pzhgc-a/declar/flowableReview", 0);
        assertEquals(1021422, body.get("reviewType").getAsInt());
        assertEquals("N2", body.get("processNodeId").getAsString());
        assertEquals("T-1102", body.get("taskId").getAsString());
    }

    /** The flow chart lists each node's people, and a tap on the chart opens the image viewer. */
    @Test
    public void flowChartListsNodesAndZoomsTheImage() {
        Activity detail = jump(host -> ValueJumpUtils.jumpToValueDetailActivity(host, null, 1102));
        shown(detail, "审批退回");
        click(detail.findViewById(R.id.ll_process));
        Activity process = next(detail);
        assertTrue(process instanceof ValueProcessActivity);
        // Each node label is followed by its people, written as a name with the role, or the
        // department and role, in parentheses.
        assertShows(process, "发起: ", "孙工 (预算员)", "成本审核: ", "王五 (成本部 经理)", "张三 (工程部 工程师)");
        assertEquals("1102", sent("pzhgc-a/declar/pworkflow/detail", 0).get("ctVuDeclareBatchId").getAsString());
        click(process.findViewById(R.id.iv_flowChart));
        // Robolectric only records the started intent, so the viewer is checked by the class name
        // in its string.
        assertTrue(shadowOf(process).getNextStartedActivity().toString().contains("ImagePager"));
    }

    /** The declaration's status picks the application card and badge; dataFlag picks card or timeline; the cost system hides files. */
    @Test
    public void statusAndFlagsPickTheCards() {
        ValueDetailActivity detail = (ValueDetailActivity) jump(host -> ValueJumpUtils.jumpToValueDetailActivity(host, null, 1102));
        shown(detail, "审批退回");
        // For batch 1102 the audit timeline shows and the audit card is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_audit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.card_audit).getVisibility());
        assertShows(detail, "由成本系统上传", "项目经理审核");
        RecyclerView timeline = detail.findViewById(R.id.rev_audit);
        // The first timeline point is checked by the drawable resource it was created from, the
        // blue circle.
        assertEquals(R.drawable.cicle_change_blue, shadowOf(timeline.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_point).getBackground()).getCreatedFromResId());
        assertTrue(((TextView) timeline.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString().startsWith("李四"));

        // Each show call replaces the page state without a request. Status 1021410 shows the cgxx
        // card with the plan_cg badge and the batch amount 10.00.
        show(detail, "{\"contractInfo\":{\"valueDeclareStatus\":1021410},\"applyInfo\":{\"declateBatchCode\":\"CG-1\",\"batchNewMoney\":\"10.00\"}}");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_cgxx).getVisibility());
        assertShows(detail, "最后更新人", "10.00");
        assertEquals(R.mipmap.plan_cg, shadowOf(detail.findViewById(R.id.iv_status).getBackground()).getCreatedFromResId());
        // pageOperateCode 1021441 with status 1021401 hides the czsb card and the left button and
        // labels the right one 立即申报. Clicking it only toasts that attachments need the computer.
        show(detail, "{\"pageOperateCode\":1021441,\"contractInfo\":{\"valueDeclareStatus\":1021401},\"applyInfo\":{\"declateBatchCode\":\"N-1\"}}");
        assertEquals(View.GONE, detail.findViewById(R.id.card_czsb).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operate_left).getVisibility());
        assertEquals("立即申报", ((TextView) detail.findViewById(R.id.tv_operate_right)).getText().toString());
        click(detail.findViewById(R.id.tv_operate_right));
        assertEquals("该申请需要附件，请到电脑端进行操作~", toast());
        // pageOperateCode 0 hides the whole operate bar, and status 1021409 sets the plan_dcnbshwc
        // badge.
        show(detail, "{\"pageOperateCode\":0,\"contractInfo\":{\"valueDeclareStatus\":1021409}}");
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operate).getVisibility());
        assertEquals(R.mipmap.plan_dcnbshwc, shadowOf(detail.findViewById(R.id.iv_status).getBackground()).getCreatedFromResId());
    }

    /**
     * Parses the JSON with a default Gson into ValueDetailEntity and hands it to the activity's
     * result callback on the test thread. Fields absent from the JSON are not set by Gson.
     */
    private static void show(ValueDetailActivity detail, String json) {
        detail.requestDetailResult(new Gson().fromJson(json, ValueDetailEntity.class));
    }

    /**
     * Depth-first, pre-order search. It returns root if it matches, else the first match among the
     * children in index order, or null. A matching view stops the descent, so a match nested
     * inside another match is not returned.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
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
