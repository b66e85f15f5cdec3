/*
 * Robolectric tests that drive the supply-chain screens end to end and check both what the screens
 * show and the JSON the app posted. Each test opens a list from the app grid or straight through
 * MakingsJumpUtils, then taps and types as a user would. Requests are read back with count and
 * sent: a test notes how many requests a path has had before an action, then reads the request at
 * that index to see only what the action sent. Screens that a step starts are reached with next,
 * and waitFor checks that finished screens close. After an action, a test reopens the record to
 * check its new state.
 */
package com.solvitec.hs.hgc.app.makings;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.inRow;
import static com.solvitec.hs.hgc.app.RwTestSupport.pickTime;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list.SendOrderListActivity;
import com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list.SupplyOrderListActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist.MaterialAcceptanceActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The supply chain. Seeded (zhjc/a): supply orders 1 待发起, 2 审批中, 3 已审批, 4 已发货 (all
 * accepted), 5 已下单 (the supplier's 未接单); send orders 1 待发货, 2 已发货 (with clock-ins), 3 已验收; acceptances
 * 1 待验收, 2 审批中, 3 已审批 (with its approval and check steps), 4 待发起.
 */
@RunWith(RobolectricTestRunner.class)
public class MakingsTest {

    /**
     * Today's date in the pattern the requests and screens use, formatted once when the class
     * loads; the tests that call pickTime expect this date in what is sent and shown afterward.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the session that RwTestSupport.signedIn
        // sets up rather than from a login screen.
        RwTestSupport.signedIn();
    }

    /** The grid's 材料验收 lists the acceptances with a count per status tab; a tab keeps its rows. */
    @Test
    public void materialAcceptanceEntryListsAcceptancesByStatus() {
        // Opens the grid entry with module code 200501 labelled 材料验收 and returns the screen it
        // starts.
        Activity list = openFromGrid(200501, "材料验收");
        assertTrue(list instanceof MaterialAcceptanceActivity);
        assertShows(list, "全部(4)", "待验收(1)", "待发起(1)", "审批中(1)", "已审批(1)", "发货单：FH-20240602-01",
                "YS-20240603-01", "示范钢铁供应有限公司", "第2批", "发货单：FH-20240512-01");
        // Index 0 is the first request on the path, the one the list made on opening; it carries
        // status code "0" and the signed-in project's id 101.
        JsonObject asked = sent("zhjc/a/check/list", 0);
        assertEquals("0", asked.get("checkStatusCode").getAsString());
        assertEquals(101, asked.get("busProjectId").getAsInt());
        // The count is taken before the tab switch so that sent(path, before) reads exactly the
        // request the switch triggers.
        int before = count("zhjc/a/check/list");
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the tab at index 1 reloads the list with that tab's own status code instead of
        // "0".
        assertEquals("1061504", sent("zhjc/a/check/list", before).get("checkStatusCode").getAsString());
        // Only rows of the chosen status stay: YS-20240513-01 drops out while YS-20240603-01
        // remains.
        assertTrue(hides(list, "YS-20240513-01"));
        assertShows(list, "YS-20240603-01");
    }

    /** An approved acceptance's detail shows its cards, materials, excess and both step lists. */
    @Test
    public void acceptanceDetailShowsTheApprovedRecordWithItsSteps() {
        Activity list = openFromGrid(200501, "材料验收");
        // YS-20240513-01 is acceptance 3, the approved record with its approval and check steps.
        tap(list, "YS-20240513-01");
        Activity detail = next(list);
        assertShows(detail, "YS-20240513-01", "示范钢铁供应有限公司", "100.5", "2024-05-13", "3号楼主体钢筋计划第2批",
                "GHD-20240510-01", "HT-2024-018");
        assertEquals("3", sent("zhjc/a/check/initiated/detail", 0).get("mtCheckId").getAsString());
        // The common card is fetched through the supply order behind the acceptance, here supply
        // order 4.
        assertEquals("4", sent("zhjc/a/common/initiated/card", 0).get("mtSupplyOrderId").getAsString());
        // Each section tab is tapped in turn so its content is loaded before the single assertion
        // below checks all four.
        tap(detail, "材料信息");
        tap(detail, "超验信息");
        tap(detail, "审批信息");
        tap(detail, "验收信息");
        assertShows(detail, "热轧带肋钢筋GJ-HRB400-12", "60.5", "本次超额数", "0.500", "本次扣款金额", "50.00",
                "发起验收审批", "钢筋Φ12超验0.5吨", "项目经理审批", "同意扣款", "监理单位验收", "李四");
        assertFalse(detail.findViewById(R.id.tv_apply).isShown()); // only a record awaiting acceptance offers 验收
    }

    /** A waiting acceptance is done (date, qualified amounts, cut price) and goes on to approval. */
    @Test
    public void acceptanceIsDoneAndGoesToApproval() {
        Activity list = openFromGrid(200501, "材料验收");
        // tv_1 in the row of the waiting record opens the acceptance screen for it, not its
        // detail.
        tapInRow(list, "YS-20240603-01", R.id.tv_1);
        Activity accept = next(list);
        assertShows(accept, "YS-20240603-01", "示范建设集团", "热轧带肋钢筋GJ-HRB400-12", "热轧带肋钢筋GJ-HRB400-16");
        // The picked date is the one later sent as realArriveTime and compared with TODAY.
        pickTime(accept, R.id.tv_date);
        ((EditText) inRow(accept, "GJ-HRB400-12", R.id.et_qualified_amount)).setText("20");
        ((EditText) inRow(accept, "GJ-HRB400-16", R.id.et_qualified_amount)).setText("10"); // 10 + 75 - 80: 5 over
        ((EditText) inRow(accept, "GJ-HRB400-16", R.id.et_price)).setText("100");
        // The three totals recompute from the edited fields; the cut money is the over amount
        // times the cut price, 5.000 × 100 = 500.00.
        assertEquals("235.000", text(accept, R.id.tv_sum_qualified_amount));
        assertEquals("5.000", text(accept, R.id.tv_current_over_amount));
        assertEquals("500.00", text(accept, R.id.tv_current_cut_money));
        // Submitting first asks for confirmation; the list's request count is read before the
        // positive button so that the reload it leads to can be detected.
        click(accept.findViewById(R.id.tv_apply));
        int lists = count("zhjc/a/check/list");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        JsonObject done = sent("zhjc/a/check/saveOrUpdate", 0);
        assertEquals("1", done.get("mtCheckId").getAsString());
        assertEquals(2, done.get("type").getAsInt());
        assertEquals(TODAY, done.get("realArriveTime").getAsString());
        // Rows come in screen order: index 1 is GJ-HRB400-16, the row given cut price 100, and
        // index 0 carries the 20 typed for GJ-HRB400-12.
        JsonArray rows = done.getAsJsonArray("materialInfo");
        assertEquals("102", rows.get(1).getAsJsonObject().get("mtCheckDetailId").getAsString());
        assertEquals(20, rows.get(0).getAsJsonObject().get("checkAmount").getAsInt());
        assertEquals(100, rows.get(1).getAsJsonObject().get("cutPrice").getAsInt());
        assertTrue(waitFor(accept::isFinishing));
        assertTrue(waitFor(() -> count("zhjc/a/check/list") > lists)); // the list reloads

        // The saved acceptance is reopened directly through MakingsJumpUtils to see the state the
        // save produced.
        Activity detail = jump(host -> MakingsJumpUtils.jumpToMaterialAcceptanceDetail(host, "1", "6"));
        tap(detail, "验收信息");
        assertShows(detail, "现场验收", "已验收", TODAY);
        assertFalse(detail.findViewById(R.id.tv_apply).isShown());
    }

    /** The grid's 供货通知单 lists the buyer's supply orders with a count per status tab; a tab keeps its rows. */
    @Test
    public void supplyNoticeEntryListsTheSupplyOrders() {
        Activity list = openFromGrid(200504, "供货通知单");
        // Module code 200504 opens SupplyListActivity.
        assertTrue(list instanceof SupplyListActivity);
        assertShows(list, "全部(5)", "待发起(1)", "已下单(1)", "已完成(0)", "供货单编号：GHD-20240601-01", "待发起",
                "交货日期：2024-06-20", "总价：￥ 520000.00", "供货单编号：GHD-20240505-01");
        // As above, the count taken before the tab switch picks out the request it triggers; the
        // tab at index 3 filters to a single status.
        int before = count("zhjc/a/supplyOrder/list");
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(3).select();
        assertEquals("1060503", sent("zhjc/a/supplyOrder/list", before).get("supplyStatusCode").getAsString());
        assertTrue(hides(list, "GHD-20240601-01"));
        assertShows(list, "GHD-20240520-01");
    }

    /** A supply order is made from a plan with chosen amounts; its row and detail show what was sent. */
    @Test
    public void supplyOrderIsAddedWithChosenMaterials() {
        Activity list = openFromGrid(200504, "供货通知单");
        tap(list, "新增");
        Activity add = next(list);
        // Tapping the plan name opens the plan picker as a new screen.
        click(add.findViewById(R.id.tv_plan_name));
        Activity plans = next(add);
        tap(plans, "3号楼主体钢筋计划");
        // Choosing a plan finishes the picker at once and makes the add screen fetch that plan's
        // info, mtPlanId 11, which fills the plan, budget, supplier and contract fields.
        assertTrue(plans.isFinishing());
        assertEquals("11", sent("zhjc/a/supplyOrder/addUpdate/info", 0).get("mtPlanId").getAsString());
        assertShows(add, "3号楼主体钢筋计划", "3号楼主体材料预算", "示范钢铁供应有限公司", "HT-2024-018");
        pickTime(add, R.id.tv_date);
        ((EditText) add.findViewById(R.id.et_place)).setText("3号楼东侧材料堆场");
        ((EditText) add.findViewById(R.id.et_contact)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000000");
        // tv_next carries the header fields over to the material step.
        click(add.findViewById(R.id.tv_next));
        Activity materials = next(add);
        showing(materials, "热轧带肋钢筋GJ-HRB400-12", "热轧带肋钢筋GJ-HRB400-16");
        // Only GJ-HRB400-16 gets an amount; type enters it through the amount view rather than by
        // setting an EditText.
        type(inRow(materials, "GJ-HRB400-16", R.id.av_amount), "30");
        // Submitting posts the whole order, header and materials together, to submitProcessAudit.
        click(materials.findViewById(R.id.bt_submit));
        JsonObject order = sent("zhjc/a/supplyOrder/addUpdate/submitProcessAudit", 0);
        assertEquals("11", order.get("mtPlanId").getAsString());
        assertEquals(TODAY, order.get("tradingDate").getAsString());
        assertEquals("3号楼东侧材料堆场", order.get("tradingLocation").getAsString());
        assertEquals("13800000000", order.get("linkPhone").getAsString());
        JsonArray chosen = order.getAsJsonArray("materialList");
        // Both plan materials are sent, the untouched one with supplyAmount 0; joining the two
        // amounts into one string checks their order and values in a single assertion.
        assertEquals(2, chosen.size());
        assertEquals("[0, 30]", "[" + chosen.get(0).getAsJsonObject().get("supplyAmount").getAsString() + ", "
                + chosen.get(1).getAsJsonObject().get("supplyAmount").getAsString() + "]");
        assertEquals(502, chosen.get(1).getAsJsonObject().get("baseMaterialId").getAsInt());
        assertEquals("4280.00", chosen.get(1).getAsJsonObject().get("materialPrice").getAsString());
        assertTrue(waitFor(materials::isFinishing));
        assertEquals("提交成功", toast());
        assertShows(list, "供货单编号：GHD-9", "交货日期：" + TODAY, "总价：￥ 128400.00"); // 0 × 4360.00 + 30 × 4280.00
        assertShows(list, "全部(6)", "待发起(2)"); // one more each, the new row counted once
        // The new row also names the signed-in project in tv_project.
        assertEquals("所属项目：示范项目一期", ((TextView) inRow(list, "GHD-9", R.id.tv_project)).getText().toString());
        tap(list, "供货单编号：GHD-9");
        Activity detail = next(list); // its own card, and the sent materials named from the plan (40 ordered + 30)
        assertShows(detail, "GHD-9", TODAY, "3号楼东侧材料堆场", "张三", "13800000000", "3号楼主体钢筋计划第2批", "JH-2024-003");
        tap(detail, "材料信息");
        assertShows(detail, "热轧带肋钢筋", "GJ-HRB400-16", "4280.00元/吨", "30.000", "70.000");
    }

    /** Approval is launched for an order that waits for it; its detail then shows the step. */
    @Test
    public void approvalIsLaunchedForAWaitingOrder() {
        Activity list = openFromGrid(200504, "供货通知单");
        tapInRow(list, "GHD-20240601-01", R.id.tv_apply);
        Activity launch = next(list);
        // The launch screen shows the order's number and its amount 120, which is sent back as
        // supplyAmount.
        assertShows(launch, "GHD-20240601-01", "120");
        ((EditText) launch.findViewById(R.id.et_remark)).setText("本月钢筋进场，请审批");
        // Counted before submitting so the list reload after it can be told apart.
        int lists = count("zhjc/a/supplyOrder/list");
        click(launch.findViewById(R.id.tv_submit));
        JsonObject asked = sent("zhjc/a/supplyOrder/apply", 0);
        assertEquals("1", asked.get("mtSupplyOrderId").getAsString());
        assertEquals("GHD-20240601-01", asked.get("supplyNo").getAsString());
        assertEquals(120, asked.get("supplyAmount").getAsInt());
        assertTrue(waitFor(launch::isFinishing));
        assertTrue(waitFor(() -> count("zhjc/a/supplyOrder/list") > lists));

        // Order 1 is reopened by id and number to see the approval step that was just launched.
        Activity detail = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "1", "GHD-20240601-01"));
        tap(detail, "审批信息");
        assertShows(detail, "发起审批", "本月钢筋进场，请审批", "下单数量", "120.000", "2024-06-20"); // its own card's date
        assertFalse(detail.findViewById(R.id.tv_delete).isShown()); // no longer a draft
    }

    /** The buyer places an approved order and completes a delivered one from their details. */
    @Test
    public void orderIsPlacedAndFinished() {
        // Order 3 is the approved one; tv_order places it once the confirm dialog is accepted.
        Activity approved = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "3", "GHD-20240520-01"));
        assertShows(approved, "3号楼主体钢筋计划第2批", "示范钢铁供应有限公司");
        click(approved.findViewById(R.id.tv_order));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", sent("zhjc/a/supplyOrder/order", 0).get("mtSupplyOrderId").getAsString());
        assertTrue(waitFor(approved::isFinishing));
        // Reopened after placing, the same order no longer offers tv_order.
        Activity ordered = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "3", "GHD-20240520-01"));
        assertShows(ordered, "3号楼主体钢筋计划第2批");
        assertFalse(ordered.findViewById(R.id.tv_order).isShown());

        // Order 4 has been delivered, so its detail offers 完成, which posts confirmFinish.
        Activity delivered = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "4", "GHD-20240510-01"));
        assertShows(delivered, "完成");
        click(delivered.findViewById(R.id.tv_complete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("4", sent("zhjc/a/supplyOrder/confirmFinish", 0).get("mtSupplyOrderId").getAsString());
        assertTrue(waitFor(delivered::isFinishing));
        assertEquals("提交成功", toast());
        Activity finished = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "4", "GHD-20240510-01"));
        assertShows(finished, "3号楼主体钢筋计划第2批");
        assertFalse(finished.findViewById(R.id.tv_complete).isShown());
    }

    /** The grid's 材料配送 leads to the supplier's supply orders and send orders. */
    @Test
    public void deliveryGuideLeadsToSupplyAndSendOrders() {
        Activity guide = openFromGrid(200502, "材料配送");
        tap(guide, "供货单管理");
        // next returns the screen the guide started; the guide stays open, so the second entry is
        // tapped from it too.
        assertTrue(next(guide) instanceof SupplyOrderListActivity);
        tap(guide, "发货单管理");
        assertTrue(next(guide) instanceof SendOrderListActivity);
    }

    /** The supplier lists the supply orders and accepts one that was placed. */
    @Test
    public void supplierAcceptsAPlacedOrder() {
        // The supplier's list is opened directly; a method reference fits because this jump takes
        // only the host.
        Activity list = jump(MakingsJumpUtils::jumpToSupplyOrderListActivity);
        assertShows(list, "全部(3)", "未接单(1)", "已接单(1)", "供货单编号：GHD-20240505-01", "交货：2024-06-08  3号楼东侧材料堆场",
                "总价：￥ 174400.00", "供货单编号：GHD-20240501-01");
        // GHD-20240505-01 is supply order 5, placed but not yet accepted, so its detail offers 接单.
        tap(list, "GHD-20240505-01");
        Activity detail = next(list);
        tap(detail, "材料信息");
        assertShows(detail, "GHD-20240505-01", "热轧带肋钢筋GJ-HRB400-12", "40.000", "接单");
        int lists = count("zhjc/a/supplyOrder/sendList");
        click(detail.findViewById(R.id.tv_apply));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("5", sent("zhjc/a/supplyOrder/accept", 0).get("mtSupplyOrderId").getAsString());
        assertTrue(waitFor(detail::isFinishing));
        assertTrue(waitFor(() -> count("zhjc/a/supplyOrder/sendList") > lists)); // the list hears 10056
        // After accepting, order 5's detail is reopened, and tv_apply is hidden because the order
        // has been taken.
        Activity accepted = jump(host -> MakingsJumpUtils.jumpToDelDetailActivity(host, "5"));
        assertShows(accepted, "GHD-20240505-01");
        assertFalse(accepted.findViewById(R.id.tv_apply).isShown());
    }

    /** The supplier lists the send orders and confirms the shipment of one waiting to go. */
    @Test
    public void shipmentIsConfirmedFromTheSendOrderList() {
        Activity list = jump(MakingsJumpUtils::jumpToSendOrderListActivity);
        // The row figures agree: 4360.00 × 20.000 = 87200.00, one of the totals shown.
        assertShows(list, "全部(3)", "待发货(1)", "已验收(1)", "热轧带肋钢筋GJ-HRB400-12", "￥ 4360.00", "x 20.000",
                "钢材/示范钢铁/HRB400/Φ12", "总价：￥ 87200.00", "总价：￥ 129200.00");
        int lists = count("zhjc/a/sendOrder/list");
        // Only send order 1 waits to ship, so the list shows one 确认发货 and the request names send
        // order 1.
        tap(list, "确认发货");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", sent("zhjc/a/sendOrder/send/submit", 0).get("mtSendOrderId").getAsString());
        assertTrue(waitFor(() -> count("zhjc/a/sendOrder/list") > lists));
        assertEquals("提交成功", toast());
    }

    /** A send order's detail shows its logistics timeline; one waiting to go is shipped from it. */
    @Test
    public void sendOrderDetailShowsTheLogisticsAndShips() {
        Activity list = jump(MakingsJumpUtils::jumpToSendOrderListActivity);
        // The row totalling 129200.00 is the shipped send order with clock-ins; tapping its total
        // opens its detail.
        tap(list, "总价：￥ 129200.00");
        Activity shipped = next(list);
        assertShows(shipped, "FH-20240602-01", "已发货", "汽运", "运输中", "司机在【沪宁高速无锡服务区】打卡成功。备注信息：预计今晚到达",
                "打卡异常，异常原因：道路施工绕行  延迟1天抵达。备注信息：已报备", "材料已发货", "材料待发货");
        // Once shipped there is nothing to confirm, so tv_confirm is hidden.
        assertFalse(shipped.findViewById(R.id.tv_confirm).isShown());

        // Send order 1 is opened directly by id so that it ships from its detail instead of the
        // list.
        Activity waiting = jump(host -> MakingsJumpUtils.jumpToSendOrderDetailActivity(host, "1"));
        assertShows(waiting, "FH-20240603-01", "待发货", "确认发货");
        int lists = count("zhjc/a/sendOrder/list");
        click(waiting.findViewById(R.id.tv_confirm));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", sent("zhjc/a/sendOrder/send/submit", 0).get("mtSendOrderId").getAsString());
        assertTrue(waitFor(waiting::isFinishing));
        assertTrue(waitFor(() -> count("zhjc/a/sendOrder/list") > lists)); // the list hears 10057
        Activity sent = jump(host -> MakingsJumpUtils.jumpToSendOrderDetailActivity(host, "1"));
        assertShows(sent, "FH-20240603-01", "已发货");
        assertFalse(sent.findViewById(R.id.tv_confirm).isShown());
    }

    /**
     * Reads a TextView's current text as a String for exact comparisons.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
