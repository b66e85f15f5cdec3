/*
 * Covers work-start applications for whole contracts and for contract nodes, checked against
 * requests under two path prefixes, CT and NODE. The list's first tab queries CT paths and its
 * second tab NODE paths; the state tabs and the search apply to whichever tab is selected. Detail
 * screens are reached from the list through contractDetail, or from a bare host through
 * WorkStartJumpUtils with a flag and an application id. Apply and audit screens are followed from
 * there, and the contract, node and user pickers feed their choices back into the apply form.
 * Setup waits for permission 20010403, which the last test removes to show its effect on the apply
 * button.
 */
package com.solvitec.hs.hgc.app.workstart;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pickUsers;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.waitForPermissions;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.utils.DateUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.selectuser.SelectUserActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.workstart.apply.WorkStartApplyActivity;
import com.solvitec.hs.hgc.app.workstart.audit.WorkStartAuditActivity;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectContractActivity;
import com.solvitec.hs.hgc.app.workstart.detail.WorkStartDetailActivity;
import com.solvitec.hs.hgc.app.workstart.list.WorkStartListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Work-start applications (开工申请) for contracts and contract nodes. */
@RunWith(RobolectricTestRunner.class)
public class WorkStartTest {

    /**
     * Contract application paths: appList, read, findContract, submitDeal and checkPassBack are
     * appended.
     */
    private static final String CT = "pzhgc-a/ctStartApply/";
    /**
     * Node application paths: appList, findNodeInfo, submitDeal and checkPassBack are appended.
     */
    private static final String NODE = "pzhgc-a/nodeStartApply/";

    @Before
    public void setUp() throws Exception {
        RwTestSupport.signedIn();
        // On the contract tab the apply button depends on 20010403, so setup waits for it before
        // any list opens.
        waitForPermissions(20010403L);
    }

    /** Grid 200104 lists contract applications with counts; state tabs, node tab and search narrow the rows and counts. */
    @Test
    public void browseWorkStartApplications() {
        int before = count(CT + "appList");
        WorkStartListActivity list = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        // Opening selects the to-do state and sends myToDo.
        assertEquals("myToDo", sent(CT + "appList", before).get("pageStatus").getAsString());
        showing(list, "我的待办(2)", "处理中(2)", "已完成(1)", "全部(5)", "合同开工申请(5)", "节点开工申请(2)",
                "1号楼主体结构施工合同", "待审核", "2号楼主体结构施工合同", "未审阅");
        assertTrue(hides(list, "景观绿化工程合同", "室外管网施工合同"));
        // With 20010403 granted, the contract tab offers the apply button.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_apply).getVisibility());
        before = count(CT + "appList");
        tap(list, "处理中(2)");
        assertEquals("process", sent(CT + "appList", before).get("pageStatus").getAsString());
        showing(list, "室外管网施工合同", "幕墙工程合同", "已退回");
        assertTrue(hides(list, "1号楼主体结构施工合同", "景观绿化工程合同"));

        before = count(NODE + "appList");
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the node tab queries NODE appList and keeps the state tab chosen before it, so
        // process is sent again.
        assertEquals("process", sent(NODE + "appList", before).get("pageStatus").getAsString());
        showing(list, "节点名称：", "首层结构", "首层梁板柱");
        assertTrue(hides(list, "地下室结构"));
        before = count(NODE + "appList");
        // While the node tab is selected, the search goes to the node path, with project id 101.
        search(list.findViewById(R.id.search), "1号楼");
        JsonObject query = sent(NODE + "appList", before);
        assertEquals("1号楼", query.get("contractInfo").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());
        // Both nodes are of building 1, but one contract application only.
        showing(list, "合同开工申请(1)", "节点开工申请(2)", "首层结构");
    }

    /** A passed contract application shows its cards, history, 开工令 and read info; a node one (push route) its node card. */
    @Test
    public void viewWorkStartApplication() {
        WorkStartListActivity list = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        tap(list, "全部(5)");
        WorkStartDetailActivity detail = (WorkStartDetailActivity) tapAndFollow(list, "景观绿化工程合同");
        showing(detail, "景观绿化工程合同", "HT-2024-014", "已通过", "计划开工时间：", "2024-06-01", "申请说明：", "绿化工程开工申请",
                "李工", "同意", "绿化开工令.pdf", "赵监理(监理部/监理工程师)");
        // A passed application has no operate button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operate).getVisibility());

        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The false flag with id "21" opens a node application, so the detail shows the node card
        // rather than contract cards.
        WorkStartJumpUtils.jumpToWorkStartDetailActivity(host, false, "21");
        WorkStartDetailActivity node = (WorkStartDetailActivity) follow(host);
        showing(node, "地下室结构", "计划工期：2024-05-20 至 2024-07-31", "节点内容：", "地下室底板及侧墙", "王经理（项目经理）", "地下室结构具备开工条件");
    }

    /** An unread contract application is marked read after confirming; the read card appears; its 开工令 opens in the PDF viewer. */
    @Test
    public void markContractApplicationRead() throws Exception {
        WorkStartDetailActivity detail = contractDetail("2号楼主体结构施工合同");
        showing(detail, "已阅", "开工令.pdf");
        int before = count(CT + "read");
        click(detail.findViewById(R.id.tv_operate));
        // The operate button reads 已阅 here. Confirming the dialog sends the read request, with the
        // application id as the string "12".
        RwTestSupport.confirm("您确定要将该合同开工申请置为已阅吗？");
        assertEquals("12", sent(CT + "read", before).get("ctNodeStartApplyId").getAsString());
        // After reading, the read card lists the reader and the operate button goes away.
        showing(detail, "张三(工程部/工程师)");
        assertTrue(waitFor(() -> "提交成功".equals(toast())));
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
        // The 开工令 attachment opens in the same PDF viewer as other files.
        String viewer = RwTestSupport.loadedUrl(tapAndFollow(detail, "开工令.pdf").findViewById(R.id.webView));
        assertTrue(viewer, viewer.startsWith(AppTestSupport.pointAtServer() + "resources/pdf/web/index.html?file="));
        RwTestSupport.assertViewerGets(viewer, "files/attach/attach.pdf");
    }

    /** A node application: contract and node picked, start date, reviewer, photo; sent and listed. */
    @Test
    public void applyForNodeWorkStart() {
        WorkStartListActivity list = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The node tab was selected first, so apply opens the node form (titled 节点开工申请).
        showing(list, "地下室结构");
        assertTrue(waitFor(() -> list.findViewById(R.id.tv_apply).getVisibility() == View.VISIBLE));
        click(list.findViewById(R.id.tv_apply));
        WorkStartApplyActivity apply = (WorkStartApplyActivity) follow(list);
        showing(apply, "节点开工申请");
        click(apply.findViewById(R.id.tv_contract));
        SelectContractActivity contracts = (SelectContractActivity) follow(apply);
        // In the contract picker one tap picks and closes it; the form then fills tvActualTime
        // from that contract.
        tap(contracts, "1号楼主体结构施工合同");
        assertEquals("2024-03-01", ((TextView) apply.findViewById(R.id.tvActualTime)).getText().toString());
        // The node picker needs a tick and then tv_sure to hand the node back.
        click(apply.findViewById(R.id.tv_point));
        SelectContractActivity nodes = (SelectContractActivity) follow(apply);
        tap(nodes, "二层结构");
        click(nodes.findViewById(R.id.tv_sure));
        assertEquals("二层结构", ((TextView) apply.findViewById(R.id.tv_point)).getText().toString());
        // The start time picked here is what goes out as actualBeginTime, asserted below to be
        // today's date.
        RwTestSupport.pickTime(apply, R.id.tv_start_time);
        click(apply.findViewById(R.id.tv_audit_people));
        assertTrue(follow(apply) instanceof SelectUserActivity);
        // pickUsers feeds back the reviewer (1002) and copy recipient (1003) as if chosen in
        // SelectUserActivity.
        pickUsers(SelectUserEnum.WORK_START_AUDIT, 1002);
        pickUsers(SelectUserEnum.WORK_START_COPY, 1003);
        type(apply, R.id.et_remark, "二层结构具备开工条件");
        RwTestSupport.photoTaken(apply, "node9021", 0);
        int before = count(NODE + "submitDeal");
        click(apply.findViewById(R.id.tv_apply));
        JsonObject sent = sent(NODE + "submitDeal", before);
        // 911 and 9021 are the ids of the picked contract and node. The reviewer goes out in
        // checkUserList and the copy recipient in reportUserList.
        assertEquals(911, sent.get("ctContractId").getAsInt());
        assertEquals(9021, sent.get("ctNodeId").getAsInt());
        assertEquals(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"), sent.get("actualBeginTime").getAsString());
        assertEquals(1002, sent.getAsJsonArray("checkUserList").get(0).getAsInt());
        assertEquals(1003, sent.getAsJsonArray("reportUserList").get(0).getAsInt());
        assertEquals("二层结构具备开工条件", sent.get("applyExplain").getAsString());
        assertTrue(sent.getAsJsonArray("attachList").get(0).getAsString().startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        assertTrue(waitFor(apply::isFinishing));
        tap(list, "处理中(2)"); // one's own application waits for others
        WorkStartDetailActivity added = (WorkStartDetailActivity) tapAndFollow(list, "二层梁板柱");
        showing(added, "二层结构", "计划工期：2024-06-01 至 2024-06-30", "1号楼主体结构施工合同", "王经理（项目经理）",
                DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"), "李四", "二层结构具备开工条件");
    }

    /** The picker lists contracts (one tap picks) or nodes (a single tick, confirmed; none clears the node). */
    @Test
    public void pickContractAndNode() {
        WorkStartListActivity list = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        showing(list, "1号楼主体结构施工合同");
        click(list.findViewById(R.id.tv_apply));
        WorkStartApplyActivity apply = (WorkStartApplyActivity) follow(list);
        // The contract form hides the node row.
        assertEquals(View.GONE, apply.findViewById(R.id.ll_point).getVisibility());
        click(apply.findViewById(R.id.tv_contract));
        int before = count(CT + "findContract");
        SelectContractActivity contracts = (SelectContractActivity) follow(apply);
        // The contract picker asks findContract for project 101.
        assertEquals(101, sent(CT + "findContract", before).get("busProjectId").getAsInt());
        showing(contracts, "选择合同", "5号楼主体结构施工合同", "HT-2024-015", "计划开工时间：2024-06-10", "地库机电安装合同");
        // The contract picker has no confirm button, because a single tap picks and finishes it.
        assertEquals(View.GONE, contracts.findViewById(R.id.tv_sure).getVisibility());
        tap(contracts, "地库机电安装合同");
        assertTrue(contracts.isFinishing());
        assertEquals("地库机电安装合同", ((TextView) apply.findViewById(R.id.tv_contract)).getText().toString());
        // tv_plan_start_time is filled from the picked contract's planned start.
        assertEquals("2024-06-20", ((TextView) apply.findViewById(R.id.tv_plan_start_time)).getText().toString());

        // Flags false, false with contract 911 open the picker in node mode for that contract
        // straight from the form, without the list.
        WorkStartJumpUtils.jumpToSelectContractActivity(apply, false, false, 911, null);
        before = count(NODE + "findNodeInfo");
        SelectContractActivity nodes = (SelectContractActivity) follow(apply);
        // ctContractId goes to findNodeInfo as the string "911".
        assertEquals("911", sent(NODE + "findNodeInfo", before).get("ctContractId").getAsString());
        showing(nodes, "选择合同节点", "二层结构", "节点内容:二层梁板柱", "三层结构");
        // A second tap on the same node removes the tick. Confirming with nothing ticked sets
        // tv_point to empty text.
        tap(nodes, "二层结构");
        tap(nodes, "二层结构");
        click(nodes.findViewById(R.id.tv_sure));
        assertEquals("", ((TextView) apply.findViewById(R.id.tv_point)).getText().toString());
    }

    /** A contract application is passed with a remark; the detail reloads with it in the history. */
    @Test
    public void auditContractApplication() {
        WorkStartDetailActivity detail = contractDetail("1号楼主体结构施工合同");
        showing(detail, "审  核", "施工准备已完成，申请开工");
        click(detail.findViewById(R.id.tv_operate));
        WorkStartAuditActivity audit = (WorkStartAuditActivity) follow(detail);
        type(audit, R.id.et_content, "开工条件具备");
        int before = count(CT + "checkPassBack");
        click(audit.findViewById(R.id.tv_pass));
        JsonObject sent = sent(CT + "checkPassBack", before);
        // The application id is sent as the string "11", and passing sends 1017402.
        assertEquals("11", sent.get("ctNodeStartApplyId").getAsString());
        assertEquals(1017402, sent.get("status").getAsInt());
        assertEquals("开工条件具备", sent.get("reviewExplain").getAsString());
        assertTrue(waitFor(audit::isFinishing));
        showing(detail, "开工条件具备");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
    }

    /** Node audits send 1017413 / 1017412; a returned application is re-applied with its old values. */
    @Test
    public void nodeAuditCodesAndReapply() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The same node application 21 as in viewWorkStartApplication, now audited.
        WorkStartJumpUtils.jumpToWorkStartDetailActivity(host, false, "21");
        WorkStartDetailActivity node = (WorkStartDetailActivity) follow(host);
        showing(node, "审  核");
        click(node.findViewById(R.id.tv_operate));
        WorkStartAuditActivity audit = (WorkStartAuditActivity) follow(node);
        int before = count(NODE + "checkPassBack");
        click(audit.findViewById(R.id.tv_back));
        // Returning a node application sends 1017413 on the node path.
        assertEquals(1017413, sent(NODE + "checkPassBack", before).get("status").getAsInt());

        WorkStartDetailActivity returned = contractDetail("室外管网施工合同");
        showing(returned, "重新申请", "缺少施工方案");
        click(returned.findViewById(R.id.tv_operate));
        // 重新申请 on a returned application opens the contract form filled with its earlier contract,
        // people and remark.
        WorkStartApplyActivity apply = (WorkStartApplyActivity) follow(returned);
        showing(apply, "合同开工申请", "室外管网施工合同", "李工", "王经理", "管网开工申请");
        type(apply, R.id.et_remark, "已补充施工方案");
        before = count(CT + "submitDeal");
        click(apply.findViewById(R.id.tv_apply));
        JsonObject sent = sent(CT + "submitDeal", before);
        // The resubmission reuses the returned application's id 13, contract 905, start time and
        // reviewer; only the remark was changed.
        assertEquals("13", sent.get("ctNodeStartApplyId").getAsString());
        assertEquals(905, sent.get("ctContractId").getAsInt());
        assertEquals("2024-05-16", sent.get("actualBeginTime").getAsString());
        assertEquals(1002, sent.getAsJsonArray("checkUserList").get(0).getAsInt());
        assertTrue(waitFor(apply::isFinishing));
        showing(returned, "已补充施工方案");
        assertTrue(waitFor(() -> returned.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
    }

    /** The apply form's checks in order, the node date rule, and the apply button by permission. */
    @Test
    public void applyFormRulesAndPermissions() {
        WorkStartListActivity list = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        showing(list, "1号楼主体结构施工合同");
        click(list.findViewById(R.id.tv_apply));
        WorkStartApplyActivity apply = (WorkStartApplyActivity) follow(list);
        // The checks below all fail before sending, in this order: contract, then actual start
        // time, then reviewer.
        int sends = count(CT + "submitDeal");
        click(apply.findViewById(R.id.tv_apply));
        assertEquals("请选择合同", toast());
        click(apply.findViewById(R.id.tv_audit_people));
        // Choosing a reviewer is refused until a contract is picked.
        assertEquals("请选择合同", toast());
        click(apply.findViewById(R.id.tv_contract));
        tap(follow(apply), "5号楼主体结构施工合同");
        click(apply.findViewById(R.id.tv_apply));
        assertEquals("请选择实际开工时间", toast());
        RwTestSupport.pickTime(apply, R.id.tv_start_time);
        click(apply.findViewById(R.id.tv_apply));
        assertEquals("请选择审核人", toast());
        // No submitDeal request went out while the checks were failing.
        assertEquals(sends, count(CT + "submitDeal"));
        pickUsers(SelectUserEnum.WORK_START_AUDIT, 1003);
        type(apply, R.id.et_remark, "5号楼具备开工条件");
        click(apply.findViewById(R.id.tv_apply));
        assertTrue(waitFor(apply::isFinishing));
        // The new application raises the 处理中 count to 3 and appears under it.
        tap(list, "处理中(3)");
        WorkStartDetailActivity added = (WorkStartDetailActivity) tapAndFollow(list, "5号楼主体结构施工合同");
        showing(added, "HT-2024-015", "待审核", "2024-06-10", "王五", "5号楼具备开工条件");

        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        click(list.findViewById(R.id.tv_apply));
        WorkStartApplyActivity nodeApply = (WorkStartApplyActivity) follow(list);
        click(nodeApply.findViewById(R.id.tv_contract));
        tap(follow(nodeApply), "6号楼主体结构施工合同");
        RwTestSupport.pickTime(nodeApply, R.id.tv_start_time);
        pickUsers(SelectUserEnum.WORK_START_AUDIT, 1002);
        // On the node form the contract, time and reviewer are already set, so the first failure
        // left is the missing node.
        int nodeSends = count(NODE + "submitDeal");
        click(nodeApply.findViewById(R.id.tv_apply));
        assertEquals("请选择节点", toast());
        click(nodeApply.findViewById(R.id.tv_point));
        SelectContractActivity nodes = (SelectContractActivity) follow(nodeApply);
        tap(nodes, "二层结构");
        click(nodes.findViewById(R.id.tv_sure));
        click(nodeApply.findViewById(R.id.tv_apply));
        // The picked start time is earlier than the contract's start, so the node form refuses it
        // and nothing is sent.
        assertEquals("节点的开工时间不允许选择合同开工时间更早的时间", toast());
        assertEquals(nodeSends, count(NODE + "submitDeal"));

        // Without 20010403 the contract tab hides apply, while the node tab still shows it, so
        // only the contract apply depends on this permission.
        RwTestSupport.withoutPermission(20010403L);
        WorkStartListActivity limited = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        assertEquals(View.GONE, limited.findViewById(R.id.tv_apply).getVisibility());
        ((TabLayout) limited.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, limited.findViewById(R.id.tv_apply).getVisibility());
        WorkStartDetailActivity returned = contractDetail("幕墙工程合同");
        showing(returned, "缺少幕墙专项方案");
        // Without the permission, a returned application offers no re-apply button.
        assertEquals(View.GONE, returned.findViewById(R.id.tv_operate).getVisibility());
    }

    private static WorkStartDetailActivity contractDetail(String contract) {
        WorkStartListActivity list = (WorkStartListActivity) openFromGrid(200104, "开工申请");
        // The tab is given without its count, so the helper keeps working after an added
        // application has changed the number on 全部.
        tap(list, "全部(");
        return (WorkStartDetailActivity) tapAndFollow(list, contract);
    }
}
