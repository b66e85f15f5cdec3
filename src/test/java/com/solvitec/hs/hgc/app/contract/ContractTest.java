/*
 * Covers contract negotiation under Robolectric against the stub server. It walks the contract
 * list and its tabs, a contract's nodes, a node's detail cards and check list, and the report,
 * audit, exemption and final-days requests. Most tests reach a node through detail(), which starts
 * the detail screen from a plain host and waits for given text; the bodies the screens post are
 * then read back with sent(path, n). Two tests push hand-written JSON through show() into the
 * detail's result callback, to check which cards and buttons each node status and operate code
 * produce without a server round trip.
 */
package com.solvitec.hs.hgc.app.contract;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pickUsers;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.audit.CTNodeReportAuditActivity;
import com.solvitec.hs.hgc.app.contract.checklist.EngCheckListActivity;
import com.solvitec.hs.hgc.app.contract.list.ContractListActivity;
import com.solvitec.hs.hgc.app.contract.outtime.CTPointOutTimeActivity;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailActivity;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.app.contract.pointdetail.audit.CPDetailAuditActivity;
import com.solvitec.hs.hgc.app.contract.pointlist.ContractPointListActivity;
import com.solvitec.hs.hgc.app.contract.report.CTPointReportActivity;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.detail.EGDetailActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Contract negotiation, and the node states and codes they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * The contract list endpoint. Its queries are read by index, counting the first load, each tab
     * tap and each search.
     */
    private static final String LIST = "pzhgc-a/contract/select/contractList";
    /**
     * The node detail endpoint, queried once each time a detail screen loads.
     */
    private static final String DETAIL = "pzhgc-a/contract/select/nodeInfo";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry shows the server's status tabs with counts and the contracts; a tab and a search narrow them. */
    @Test
    public void gridEntryListsContractsUnderCountedTabs() {
        Activity list = openFromGrid(200201, "合同谈签");
        assertTrue(list instanceof ContractListActivity);
        String text = shown(list, "一期主体结构施工合同", "进行中(1)");
        assertTrue(text, text.contains("全部(3)") && text.contains("临建工程合同") && text.contains("HT-2024-002"));
        // The first load sends status "0", the tab that lists every contract.
        assertEquals("0", sent(LIST, 0).get("contractStatus").getAsString());
        tap(list, "进行中(1)");
        // Tapping a tab sends that tab's server status code as contractStatus.
        assertEquals("1015502", sent(LIST, 1).get("contractStatus").getAsString());
        assertTrue(hides(list, "临建工程合同", "HT-2024-002"));
        assertShows(list, "一期主体结构施工合同", "全部(3)");

        tap(list, "全部(3)");
        assertShows(list, "临建工程合同");
        search(list.findViewById(R.id.search), "机电");
        // Index 3 is the fourth list query: the first load, two tab taps, then the search.
        JsonObject query = sent(LIST, 3);
        assertEquals("机电", query.get("queryCode").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());
        // Every tab count follows the searched result.
        assertShows(list, "全部(1)", "未开始(1)", "进行中(0)", "一期机电安装合同");
        assertTrue(hides(list, "一期主体结构施工合同", "临建工程合同"));
    }

    /** A contract opens its nodes with the declared/total count and each node's steps. */
    @Test
    public void contractOpensItsNodes() {
        Activity nodes = tapAndFollow(openFromGrid(200201, "合同谈签"), "一期主体结构施工合同");
        assertTrue(nodes instanceof ContractPointListActivity);
        String text = shown(nodes, "基础完成", "主体封顶");
        // 2/5 is the declared count over the total number of nodes, as the test's description puts
        // it.
        assertTrue(text, text.contains("2/5") && text.contains("2个前置条件") && text.contains("已逾期5天") && text.contains("退回1次"));
        // Contract 301 is the id sent for the tapped contract.
        assertEquals("301", sent("pzhgc-a/contract/select/nodeList", 0).get("ctContractId").getAsString());
    }

    /** A node opens its detail with the node, check, attachment and state cards and its action. */
    @Test
    public void nodeOpensItsDetailCards() {
        Activity nodes = tapAndFollow(openFromGrid(200201, "合同谈签"), "一期主体结构施工合同");
        Activity detail = tapAndFollow(nodes, "基础完成");
        assertTrue(detail instanceof ContractPointDetailActivity);
        String text = shown(detail, "桩基及承台施工完成", "汇报完成");
        assertTrue(text, text.contains("待汇报") && text.contains("基础分部验收") && text.contains("(1/2)")
                && text.contains("桩基检测报告") && text.contains("审核中") && text.contains("李四"));
        // The tapped node's id is sent to the detail endpoint.
        assertEquals("2001", sent(DETAIL, 0).get("ctNodeId").getAsString());
        // The report card stays hidden for a node that has not been reported yet.
        assertEquals(View.GONE, detail.findViewById(R.id.card_report_info).getVisibility());
    }

    /** The check card opens the precondition's processes and positions; the EG data is checked for updates. */
    @Test
    public void checkCardListsThePreconditionPositions() {
        // Node 2001's check card opens the precondition's processes and positions.
        Activity checks = tapAndFollow(detail(2001, "汇报完成"), "基础分部验收");
        assertTrue(checks instanceof EngCheckListActivity);
        String text = shown(checks, "1#楼1层", "1#楼3层");
        assertTrue(text, text.contains("1/2") && text.contains("主体结构-钢筋隐蔽验收(1/2)") && text.contains("已验收") && text.contains("待验收"));
        // Opening the checks asks the acceptance endpoint for updates exactly once.
        assertTrue(waitFor(() -> count("pzhgc-a/acceptance/update") == 1));
        // An accepted position is a task of the engineering-acceptance package, which the check loads: it opens the record it names.
        assertTrue(waitFor(() -> { // the download replaces the database while it writes: a read then meets it closed
            try {
                return EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class) > 0;
            } catch (IllegalStateException closed) {
                return false;
            }
        }));
        // The accepted position opens the engineering-acceptance record it names.
        Activity record = tapAndFollow(checks, "1#楼1层");
        assertTrue(record instanceof EGDetailActivity);
        assertShows(record, "1#楼1层", "主体结构-钢筋隐蔽验收");
    }

    /** A completion report with a photo per precondition is sent (time fixed to today) and the node shows it. */
    @Test
    public void reportIsSentWithItsPhotosAndShownOnTheNode() throws Exception {
        ContractPointDetailActivity detail = detail(2001, "汇报完成");
        Activity report = tapAndFollow(detail, "汇报完成");
        assertTrue(report instanceof CTPointReportActivity);
        // The report fixes its end time to today. The date is formatted by DateUtils.getTime and
        // the same string is expected in the body.
        String today = DateUtils.getTime(System.currentTimeMillis());
        assertTrue(shown(report, "桩基检测报告", "基础验收记录").contains(today));
        String photo = deliverPhoto(report, 1, "acceptance.jpg");
        type(report.findViewById(R.id.et_remark), "承台浇筑完成");
        click(report.findViewById(R.id.tv_submit));
        // Submitting asks for confirmation first, and only the positive button sends.
        pressDialog(DialogInterface.BUTTON_POSITIVE);

        JsonObject body = sent("pzhgc-a/contract/add/reliefInfo", 0);
        assertEquals(2001, body.get("ctNodeId").getAsInt());
        assertEquals(today, body.get("contractNodeActualEnd").getAsString());
        assertEquals("承台浇筑完成", body.get("applyExplain").getAsString());
        JsonObject pre = body.getAsJsonArray("dataPreList").get(0).getAsJsonObject();
        // The first precondition entry is id 12 and carries the uploaded photo.
        assertEquals("12", pre.get("ndPreId").getAsString());
        String uploaded = pre.getAsJsonArray("attachList").get(0).getAsString();
        assertTrue(uploaded, uploaded.startsWith(StubServer.url() + "uploads/") && uploaded.endsWith("/" + photo));
        // The other attachment list goes out empty, because no photo was given for it.
        assertEquals(0, body.getAsJsonArray("acqAttachList").size());
        assertTrue(waitFor(report::isFinishing));

        String text = shown(detail, "承台浇筑完成", "汇报待审核");
        // After a report is sent the right-hand action hides, so the node cannot be reported twice
        // from this screen.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operate_right).getVisibility());
        assertTrue(text, text.contains("汇报说明"));
    }

    /** The report audit is sent with its result and the node's review list shows it. */
    @Test
    public void reportAuditIsSentAndListedOnTheNode() {
        ContractPointDetailActivity detail = detail(2002, "审核汇报");
        assertShows(detail, "缺少隐蔽验收记录", "隐蔽验收记录.pdf");
        Activity audit = tapAndFollow(detail, "审核汇报");
        assertTrue(audit instanceof CTNodeReportAuditActivity);
        type(audit.findViewById(R.id.et_content), "资料已补齐，同意");
        click(audit.findViewById(R.id.tv_pass));

        JsonObject body = sent("pzhgc-a/contract/add/reviewNodeReport", 0);
        assertEquals(2002, body.get("ctNodeId").getAsInt());
        // Pass sends node review status 1015632 with the typed explanation.
        assertEquals(1015632, body.get("nodeReviewStatus").getAsInt());
        assertEquals("资料已补齐，同意", body.get("reviewExplain").getAsString());
        assertTrue(waitFor(audit::isFinishing));
        assertEquals("提交成功~", toast());
        // The detail lists the new review alongside the earlier one.
        assertShows(detail, "资料已补齐，同意", "缺少隐蔽验收记录");
    }

    /** An exemption request needs its days and an auditor, then is sent and shown on the node. */
    @Test
    public void exemptionRequestIsCheckedThenSent() {
        ContractPointDetailActivity detail = detail(2003, "逾期免责申请");
        Activity request = tapAndFollow(detail, "逾期免责申请");
        assertTrue(request instanceof CTPointOutTimeActivity);
        // The expected date is a fixed millisecond instant plus 120 days of 86,400,000 ms each,
        // formatted by DateUtils.getTime.
        assertTrue(shown(request, "5天").contains(DateUtils.getTime(1704067200000L + 120 * 86400000L)));
        // Answering yes reveals the days field.
        tap(request, "是");
        assertEquals(View.VISIBLE, request.findViewById(R.id.ll_day).getVisibility());
        click(request.findViewById(R.id.tv_submit));
        // Checks run in order: the days first, then the auditor. Nothing is sent until both pass.
        assertEquals("请输入申请免责天数~", toast());
        type(request.findViewById(R.id.et_day), "3");
        type(request.findViewById(R.id.et_yqremark), "五月连续降雨");
        type(request.findViewById(R.id.et_mzremark), "雨季停工");
        click(request.findViewById(R.id.tv_submit));
        assertEquals("请选择审核人~", toast());
        // Both refused submits sent no request.
        assertEquals(0, count("pzhgc-a/contract/add/overdueReliefInfo"));

        // pickUsers answers the picker for one role with one user id, so the audit and copy lists
        // are filled separately.
        pickUsers(SelectUserEnum.OUT_TIME_AUDIT, 1002);
        pickUsers(SelectUserEnum.OUT_TIME_COPY, 1003);
        // The chosen auditor shows under the stub's name for user 1002.
        assertEquals("用户1002", ((TextView) request.findViewById(R.id.tv_audit_people)).getText().toString());
        click(request.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-a/contract/add/overdueReliefInfo", 0);
        assertEquals(2003, body.get("ctNodeId").getAsInt());
        // The five overdue days come from the node, not from anything typed.
        assertEquals(5, body.get("overdueDay").getAsInt());
        assertEquals(1, body.get("applyReliefFlag").getAsInt());
        // applyReliefDay is the typed 3. applyReason carries the exemption remark, not the overdue
        // remark.
        assertEquals(3, body.get("applyReliefDay").getAsInt());
        assertEquals("雨季停工", body.get("applyReason").getAsString());
        assertEquals(1002, body.getAsJsonArray("examineList").get(0).getAsInt());
        assertEquals(1003, body.getAsJsonArray("ccList").get(0).getAsInt());

        String text = shown(detail, "逾期待审核", "雨季停工");
        assertTrue(text, text.contains("3天") && text.contains("五月连续降雨"));
    }

    /** The final exemption days (required) and the agreement to party A's days are sent. */
    @Test
    public void finalDaysAndAgreementAreSent() {
        ContractPointDetailActivity detail = detail(2005, "同意甲方免责天数");
        // The node already shows party A's days before the final days are filled in.
        assertShows(detail, "甲方免责天数:2", "填报最终确认时间");
        Activity confirm = tapAndFollow(detail, "填报最终确认时间");
        assertTrue(confirm instanceof CPDetailAuditActivity);
        assertShows(confirm, "雨季连续停工", "五月连续降雨", "停工通知.pdf");
        click(confirm.findViewById(R.id.tv_operate));
        // The final days are required.
        assertEquals("请输入最终确认天数", toast());
        type(confirm.findViewById(R.id.dayET), "2");
        click(confirm.findViewById(R.id.tv_operate));
        JsonObject body = sent("pzhgc-a/contract/add/finalDayV2", 0);
        assertEquals(2005, body.get("ctNodeId").getAsInt());
        // finalDay is sent as the typed string.
        assertEquals("2", body.get("finalDay").getAsString());
        assertEquals("雨季连续停工", body.get("applyReason").getAsString());
        // The existing attachment is sent again as its stub server URL.
        assertEquals(StubServer.url() + "files/attach/attach.pdf", body.getAsJsonArray("attachList").get(0).getAsString());
        assertTrue(waitFor(confirm::isFinishing));
        // A fresh detail for the same node shows the final days the server now reports.
        assertShows(detail(2005, "同意甲方免责天数"), "最终免责天数:2", "甲方免责天数:2");

        // The earlier detail instance still offers the agree action.
        Activity agree = tapAndFollow(detail, "同意甲方免责天数");
        // Agreeing hides the days input, so finalDay goes out as an empty string.
        assertEquals(View.GONE, agree.findViewById(R.id.dayLL).getVisibility());
        click(agree.findViewById(R.id.tv_operate));
        body = sent("pzhgc-a/contract/add/agreeReliefDayV2", 0);
        assertEquals(2005, body.get("ctNodeId").getAsInt());
        assertEquals("", body.get("finalDay").getAsString());
        assertShows(detail(2005, "已同意"), "已同意", "主体封顶");
    }

    /** The node state decides which of its cards show; the page's operate code decides the buttons. */
    @Test
    public void nodeStateShowsCardsAndOperateCodeNamesTheButtons() {
        ContractPointDetailActivity detail = detail(2001, "汇报完成");
        String relief = "\"reportInfo\":{\"reportExplain\":\"R\"},\"reliefInfo\":{\"applyReason\":\"Y\"},\"erpReviewInfo\":{\"reliefDay\":\"1\"}";
        // Each row holds a node status, then whether the report, exemption and ERP cards show (1)
        // or hide (0).
        int[][] cards = {{1015601, 0, 0, 0}, {1015602, 1, 0, 0}, {1016501, 1, 0, 0}, {1016502, 1, 1, 0}, {1016508, 1, 1, 0}, {1016509, 1, 1, 1}};
        for (int[] c : cards) {
            // The report, relief and ERP data are filled in every time, so only the status decides
            // which cards show.
            show(detail, "{\"nodeInfo\":{\"contractNodeStatus\":" + c[0] + "}," + relief + "}");
            assertEquals(c[0] + " report", c[1] == 1, detail.findViewById(R.id.card_report_info).getVisibility() == View.VISIBLE);
            assertEquals(c[0] + " exemption", c[2] == 1, detail.findViewById(R.id.card_yqmz).getVisibility() == View.VISIBLE);
            assertEquals(c[0] + " ERP", c[3] == 1, detail.findViewById(R.id.card_erp_audit).getVisibility() == View.VISIBLE);
        }
        // The tab strip keeps the text set by the last status fed in, 1016509.
        assertTrue(text(detail.findViewById(R.id.card_tab)).contains("逾期天数待确认"));

        // Each pair holds an operate code and the label the right-hand button must show for it.
        String[][] buttons = {{"1015622", "重新汇报"}, {"1016602", "逾期免责重新申请"}, {"1015624", "开工申请"},
                {"1015625", "审核开工申请"}, {"1015626", "开工重新申请"}, {"1016604", "审核逾期免责"}};
        for (String[] b : buttons) {
            show(detail, "{\"pageOperateCode\":" + b[0] + ",\"nodeInfo\":{\"contractNodeStatus\":1015601}}");
            assertEquals(b[1], ((TextView) detail.findViewById(R.id.tv_operate_right)).getText().toString());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_operate_right).getVisibility());
        }
        // Operate code 1016603 with status 1016509 shows the left-hand button.
        show(detail, "{\"pageOperateCode\":1016603,\"nodeInfo\":{\"contractNodeStatus\":1016509}}");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_operate_left).getVisibility());
        // Code 1 hides both buttons, and value-declare status 1015653 shows its state line.
        show(detail, "{\"pageOperateCode\":1,\"nodeInfo\":{\"contractNodeStatus\":1016509,\"valueDeclareStatus\":1015653}}");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operate_left).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operate_right).getVisibility());
        String point = shown(detail, "产值申报状态：\n已完成");
        assertTrue(point, point.contains("产值申报状态：\n已完成"));
    }

    /** The audit screen sends the pass/return code of its mode to the report or the exemption endpoint. */
    @Test
    public void auditSendsTheCodesOfItsMode() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Return on a report audit sends review status 1015633 with reviewStatus 0.
        ContractJumpUtils.jumpToContractPointReportAuditActivity(host, 2002);
        click(follow(host).findViewById(R.id.tv_back));
        JsonObject report = sent("pzhgc-a/contract/add/reviewNodeReport", 0);
        assertEquals(1015633, report.get("nodeReviewStatus").getAsInt());
        assertEquals(0, report.get("reviewStatus").getAsInt());

        // Every jump starts a fresh audit screen, and follow opens the one just started from the
        // host.
        ContractJumpUtils.jumpToContractPointOutTimeAuditActivity(host, 2004);
        click(follow(host).findViewById(R.id.tv_pass));
        // Pass on an exemption audit sends 1033501.
        assertEquals(1033501, sent("pzhgc-a/contract/add/overdueReviewInfo", 0).get("reviewStatus").getAsInt());
        ContractJumpUtils.jumpToContractPointOutTimeAuditActivity(host, 2004);
        click(follow(host).findViewById(R.id.tv_back));
        JsonObject back = sent("pzhgc-a/contract/add/overdueReviewInfo", 1);
        // Return sends 1033502 with nodeReviewStatus 0 and the node id.
        assertEquals(1033502, back.get("reviewStatus").getAsInt());
        assertEquals(0, back.get("nodeReviewStatus").getAsInt());
        assertEquals(2004, back.get("ctNodeId").getAsInt());
    }

    /** No overdue days: no exemption choice and no days asked; a completion node asks to confirm before sending. */
    @Test
    public void completionNodeRequestAsksBeforeSending() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The arguments follow the test's description: zero overdue days and a completion node,
        // with two period strings.
        ContractJumpUtils.jumpToContractPointOutDayActivity(host, 301, 2005, "2024-09-01 至 2024-10-30", "2024-09-01 至 2024-11-03", 0, true);
        Activity request = follow(host);
        assertEquals(View.VISIBLE, request.findViewById(R.id.tv_isOut).getVisibility());
        // With no overdue days the exemption choice is hidden.
        assertEquals(View.GONE, request.findViewById(R.id.chooseView).getVisibility());
        pickUsers(SelectUserEnum.OUT_TIME_AUDIT, 1002);
        click(request.findViewById(R.id.tv_submit));
        // A completion node shows a confirming dialog before it sends anything.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("竣工节点逾期免责流程结束后"));
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        // settle lets the dismissed dialog finish before the request count is read.
        AppTestSupport.settle();
        // Cancelling sent nothing.
        assertEquals(0, count("pzhgc-a/contract/add/overdueReliefInfo"));
        click(request.findViewById(R.id.tv_submit));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        JsonObject body = sent("pzhgc-a/contract/add/overdueReliefInfo", 0);
        assertEquals(0, body.get("applyReliefFlag").getAsInt());
        assertEquals(0, body.get("overdueDay").getAsInt());
        // No copy user was picked, so the body has no ccList key.
        assertFalse(body.has("ccList"));
    }

    /** The contract list's badge follows the contract status; only finished contracts show the actual period. */
    @Test
    public void contractStatusPicksTheBadge() {
        Activity list = openFromGrid(200201, "合同谈签");
        shown(list, "临建工程合同");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // The expected badges for the first three rows, in list order.
        int[] badges = {R.mipmap.plan_jxz, R.mipmap.plan_wkg, R.mipmap.plan_ywg};
        for (int i = 0; i < badges.length; i++) {
            // Rows are read through the layout manager, so they must already be laid out; the
            // earlier shown call waits for the list.
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertEquals(badges[i], shadowOf(row.findViewById(R.id.iv_state).getBackground()).getCreatedFromResId());
            // Only the third row, the finished contract, shows the actual period.
            assertEquals(i == 2, row.findViewById(R.id.ll_real_time).getVisibility() == View.VISIBLE);
        }
    }

    /** Opens a node's detail the way the node list and the to-do entries do, once it shows the given text. */
    private static ContractPointDetailActivity detail(int nodeId, String shows) {
        // A plain host starts the detail through ContractJumpUtils, and follow opens the screen it
        // started.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContractJumpUtils.jumpToContractPointDetailActivity(host, nodeId);
        ContractPointDetailActivity detail = (ContractPointDetailActivity) follow(host);
        shown(detail, shows);
        return detail;
    }

    /**
     * Feeds a parsed entity straight into the detail's result callback, as if the server had
     * answered it.
     */
    private static void show(ContractPointDetailActivity detail, String json) {
        detail.requestDataResult(new Gson().fromJson(json, ContractPointDetailEntity.class));
    }
}
