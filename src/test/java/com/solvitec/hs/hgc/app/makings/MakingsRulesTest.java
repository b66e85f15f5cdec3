package com.solvitec.hs.hgc.app.makings;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the supply-chain jobs rest on: which actions a supply order's status allows, what goes over budget,
 * the acceptance's sums, cap and cut price, and the messages that stop a form.
 */
@RunWith(RobolectricTestRunner.class)
public class MakingsRulesTest {

    @Before
    public void setUp() throws Exception {
        RwTestSupport.signedIn();
    }

    /** 待发起: 删除/发起审批; 已审批: 下单; 已发货 and all accepted: 完成; the rest none — in the list and the detail. */
    @Test
    public void supplyOrderStatusDecidesItsActions() {
        assertEquals("删除", detailActions("1"));
        assertEquals("", detailActions("2"));
        assertEquals("下单", detailActions("3"));
        assertEquals("完成", detailActions("4"));
        assertEquals("", detailActions("5"));

        Activity list = openFromGrid(200504, "供货通知单");
        showing(list, "GHD-20240601-01", "GHD-20240505-01");
        assertEquals("删除 发起审批", actions(list, "GHD-20240601-01"));
        assertEquals("", actions(list, "GHD-20240528-01"));
        assertEquals("下单", actions(list, "GHD-20240520-01"));
        assertEquals("完成", actions(list, "GHD-20240510-01"));
        assertEquals("", actions(list, "GHD-20240505-01"));
        int lists = count("zhjc/a/supplyOrder/list");
        tapInRow(list, "GHD-20240601-01", R.id.tv_delete);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", sent("zhjc/a/supplyOrder/delete", 0).get("mtSupplyOrderId").getAsString());
        sent("zhjc/a/supplyOrder/list", lists); // the reload's loading dialog is up before the next row's dialog
        lists = count("zhjc/a/supplyOrder/list");
        tapInRow(list, "GHD-20240520-01", R.id.tv_order);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", sent("zhjc/a/supplyOrder/order", 0).get("mtSupplyOrderId").getAsString());
        sent("zhjc/a/supplyOrder/list", lists);
        tapInRow(list, "GHD-20240510-01", R.id.tv_complete);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("4", sent("zhjc/a/supplyOrder/confirmFinish", 0).get("mtSupplyOrderId").getAsString());

        Activity draft = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "1", "GHD-20240601-01"));
        showing(draft, "删除");
        click(draft.findViewById(R.id.tv_delete));
        assertEquals(2, count("zhjc/a/supplyOrder/delete")); // sent at once, without a question
        assertTrue(waitFor(draft::isFinishing));
    }

    /** A material shows how far its total goes over budget (only when it does); the approval card shows the order's sums. */
    @Test
    public void supplyOrderDetailFlagsWhatGoesOverBudget() {
        Activity draft = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "1", "GHD-20240601-01"));
        tap(draft, "材料信息");
        assertShows(draft, "热轧带肋钢筋", "Φ16", "4360.00元/吨", "GJ-HRB400-12");
        View m12 = row(draft, R.id.rev_material, "GJ-HRB400-12");
        assertTrue(m12.findViewById(R.id.ll_over).isShown()); // 210 supplied in all against 200
        assertEquals("10.000", ((TextView) m12.findViewById(R.id.tv_over_amount)).getText().toString());
        assertFalse(row(draft, R.id.rev_material, "GJ-HRB400-16").findViewById(R.id.ll_over).isShown()); // 40 against 100

        Activity approving = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, "2", "GHD-20240528-01"));
        tap(approving, "审批信息");
        assertShows(approving, "下单数量", "60.000", "下单金额", "259200.00", "项目经理审批");
    }

    /** The order form asks for each field in turn; the material list shows what an amount takes over budget. */
    @Test
    public void supplyOrderFormAsksForEachFieldAndShowsWhatGoesOverBudget() {
        Activity add = jump(host -> MakingsJumpUtils.jumpToAddSOActivity(host, false, null, null));
        click(add.findViewById(R.id.tv_next));
        assertEquals("请选择材料计划！", toast());
        click(add.findViewById(R.id.tv_plan_name));
        tap(next(add), "地下室防水材料计划");
        assertEquals("12", sent("zhjc/a/supplyOrder/addUpdate/info", 0).get("mtPlanId").getAsString());
        showing(add, "地下室防水材料计划");
        click(add.findViewById(R.id.tv_next));
        assertEquals("请选择交货日期！", toast());
        pickTime(add, R.id.tv_date);
        click(add.findViewById(R.id.tv_next));
        assertEquals("请输入交货地点！", toast());
        ((EditText) add.findViewById(R.id.et_place)).setText("地下室入口");
        click(add.findViewById(R.id.tv_next));
        assertEquals("请输入联系人！", toast());
        ((EditText) add.findViewById(R.id.et_contact)).setText("张三");
        click(add.findViewById(R.id.tv_next));
        assertEquals("请输入联系方式！", toast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000000");
        click(add.findViewById(R.id.tv_next));

        Activity materials = next(add);
        showing(materials, "SBS改性沥青防水卷材FS-SBS-4", "聚氨酯防水涂料FS-JAZ-20"); // plan 12's own materials
        type(inRow(materials, "FS-SBS-4", R.id.av_amount), "40"); // 2970 ordered + 40 against 3000
        type(inRow(materials, "FS-JAZ-20", R.id.av_amount), "30"); // 40 + 30 against 120
        assertEquals("10", ((TextView) inRow(materials, "FS-SBS-4", R.id.tv_over_amount)).getText().toString());
        assertEquals("0", ((TextView) inRow(materials, "FS-JAZ-20", R.id.tv_over_amount)).getText().toString());
    }

    /**
     * The acceptance: a date first; an amount is capped at what was sent; what passes the control amount needs a cut
     * price, whose product is the cut money; an amount brought back under control, or cleared and typed again, needs
     * none; a cleared amount stops the form; 保存 sends type 1.
     */
    @Test
    public void acceptanceSumsAmountsAndAsksForWhatIsMissing() {
        Activity accept = jump(host -> MakingsJumpUtils.jumpToAcceptanceApprovalActivity(host, "1"));
        showing(accept, "GJ-HRB400-12", "GJ-HRB400-16");
        assertEquals("230.000", text(accept, R.id.tv_total));
        assertEquals("205.000", text(accept, R.id.tv_sum_qualified_amount));
        click(accept.findViewById(R.id.tv_save));
        assertEquals("请选择到货日期", toast());
        pickTime(accept, R.id.tv_date);

        EditText amount12 = (EditText) inRow(accept, "GJ-HRB400-12", R.id.et_qualified_amount);
        EditText amount16 = (EditText) inRow(accept, "GJ-HRB400-16", R.id.et_qualified_amount);
        EditText price16 = (EditText) inRow(accept, "GJ-HRB400-16", R.id.et_price);
        amount12.setText("25");
        assertEquals("20.000", amount12.getText().toString()); // 20 were sent
        amount12.setText("");
        click(accept.findViewById(R.id.tv_save));
        assertEquals("请填写验收合格数", toast());
        amount12.setText("18"); // 18 + 130 - 150: under control
        amount16.setText("9.5"); // 9.5 + 75 - 80: over
        assertEquals("4.500", ((TextView) inRow(accept, "GJ-HRB400-16", R.id.tv_over_amount)).getText().toString());
        assertTrue(price16.isEnabled());
        int before = count("zhjc/a/check/saveOrUpdate");
        click(accept.findViewById(R.id.tv_save));
        assertEquals("请填写扣款单价", toast());
        price16.setText("12.345");
        assertEquals("12.34", price16.getText().toString());
        assertEquals("55.53", text(accept, R.id.tv_current_cut_money));
        assertEquals("232.500", text(accept, R.id.tv_sum_qualified_amount));
        assertEquals("4.500", text(accept, R.id.tv_current_over_amount));

        amount16.setText("4"); // 4 + 75 - 80: under control again
        assertFalse(price16.isEnabled());
        assertEquals("0.00", text(accept, R.id.tv_current_cut_money));
        click(accept.findViewById(R.id.tv_save));
        JsonObject saved = sent("zhjc/a/check/saveOrUpdate", before);
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals(18, saved.getAsJsonArray("materialInfo").get(0).getAsJsonObject().get("checkAmount").getAsInt());
        assertEquals(4, saved.getAsJsonArray("materialInfo").get(1).getAsJsonObject().get("checkAmount").getAsInt());
        assertTrue(waitFor(accept::isFinishing));
    }

    /** A saved acceptance that was marked the last entry opens with the box still ticked, and a re-save keeps it. */
    @Test
    public void savedLastEntryIsKeptWhenTheAcceptanceIsReopened() {
        Activity accept = jump(host -> MakingsJumpUtils.jumpToAcceptanceApprovalActivity(host, "1"));
        showing(accept, "GJ-HRB400-12", "GJ-HRB400-16");
        pickTime(accept, R.id.tv_date);
        ((EditText) inRow(accept, "GJ-HRB400-12", R.id.et_qualified_amount)).setText("18");
        ((EditText) inRow(accept, "GJ-HRB400-16", R.id.et_qualified_amount)).setText("4");
        ((CheckBox) accept.findViewById(R.id.cb_item)).setChecked(true);
        click(accept.findViewById(R.id.tv_save));
        assertEquals(1, sent("zhjc/a/check/saveOrUpdate", 0).get("isLastIn").getAsInt());
        assertTrue(waitFor(accept::isFinishing));

        Activity reopened = jump(host -> MakingsJumpUtils.jumpToAcceptanceApprovalActivity(host, "1"));
        showing(reopened, "GJ-HRB400-12");
        assertTrue(((CheckBox) reopened.findViewById(R.id.cb_item)).isChecked());
        click(reopened.findViewById(R.id.tv_save));
        assertEquals(1, sent("zhjc/a/check/saveOrUpdate", 1).get("isLastIn").getAsInt());
    }

    /** The action buttons shown in the list row that holds the text, in layout order. */
    private static String actions(Activity list, String rowText) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.tv_delete, R.id.tv_apply, R.id.tv_order, R.id.tv_complete}) {
            View v = inRow(list, rowText, id);
            if (v.isShown()) {
                out.append(out.length() > 0 ? " " : "").append(((TextView) v).getText());
            }
        }
        return out.toString();
    }

    /** The action buttons a supply order's detail shows once loaded. */
    private static String detailActions(String id) {
        Activity detail = jump(host -> MakingsJumpUtils.jumpToSupplyOrderDetailActivity(host, id, null));
        assertTrue(waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rev_material)).getAdapter() != null));
        StringBuilder out = new StringBuilder();
        for (int v : new int[]{R.id.tv_delete, R.id.tv_apply, R.id.tv_order, R.id.tv_complete}) {
            if (detail.findViewById(v).isShown()) {
                out.append(out.length() > 0 ? " " : "").append(((TextView) detail.findViewById(v)).getText());
            }
        }
        return out.toString();
    }

    /** The row of the list with the id that shows the text. */
    private static View row(Activity activity, int list, String text) {
        RecyclerView rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppTestSupport.text(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
