/*
 * Static launchers for the materials screens. Each public method builds an explicit Intent for one
 * target activity, adds its ids under fixed string keys and hands it to start. start catches any
 * exception from startActivity and only logs it, so a failed launch never reaches the caller. The
 * keys form a contract with the target screens; for example, SendOrderDetailActivity reads
 * send_order_detail in getData, so renaming a key means changing the reader too.
 */
package com.solvitec.hs.hgc.app.makings;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.makings.delivery.DeliveryGuideActivity;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail.SendOrderDetailActivity;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list.SendOrderListActivity;
import com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.detail.DelDetailActivity;
import com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list.SupplyOrderListActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval.AcceptanceApprovalActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.MaterialAccoptanceDetailActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist.MaterialAcceptanceActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder.AddSOActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder.PlanDetailEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist.ChooseMaterialListActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist.SubmitSupplyOrderParam;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist.ChoosePlanListListActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval.InitiateApprovalActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListActivity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SupplyOrderDetailActivity;

/**
 * 材料（供应链）模块跳转
 */
public class MakingsJumpUtils {

    /**
     * Any exception is swallowed after logging. One example is the AndroidRuntimeException that
     * startActivity throws for a non-Activity context without FLAG_ACTIVITY_NEW_TASK. Callers get
     * no signal that the screen did not open.
     */
    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MakingsJumpUtils", "start failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 列表页
     */
    public static void jumpToMaterialAcceptanceActivity(Context context) {
        start(context, new Intent(context, MaterialAcceptanceActivity.class));
    }

    /**
     * 跳转到 - 材料验收 - 详情页
     *
     * @param mtCheckId       验收单id
     * @param mtSupplyOrderId 供货单id
     */
    public static void jumpToMaterialAcceptanceDetail(Context context, String mtCheckId, String mtSupplyOrderId) {
        Intent intent = new Intent(context, MaterialAccoptanceDetailActivity.class);
        // The two ids travel under separate keys. A null id is still stored, so the target
        // receives null for that key.
        intent.putExtra("material_acceptance_detail_mtcheckid", mtCheckId);
        intent.putExtra("material_acceptance_detail_mtsupplyorderid", mtSupplyOrderId);
        start(context, intent);
    }

    /**
     * 跳转到 - 材料验收 - 验收页
     *
     * @param mtCheckId 验收单id
     */
    public static void jumpToAcceptanceApprovalActivity(Context context, String mtCheckId) {
        Intent intent = new Intent(context, AcceptanceApprovalActivity.class);
        // The check id is the only extra sent to the approval screen.
        intent.putExtra("material_acceptance_approval", mtCheckId);
        start(context, intent);
    }

    /**
     * 跳转到 - 供货通知单 - 列表页
     */
    public static void jumpToSupplyListActivity(Context context) {
        start(context, new Intent(context, SupplyListActivity.class));
    }

    /**
     * 跳转到 - 供货通知单 - 新建 / 编辑页
     *
     * @param isEdit          是否编辑
     * @param mtPlanId        计划id（编辑时）
     * @param mtSupplyOrderId 供货单id（编辑时）
     */
    public static void jumpToAddSOActivity(Context context, boolean isEdit, String mtPlanId, String mtSupplyOrderId) {
        Intent intent = new Intent(context, AddSOActivity.class);
        // All three extras are always put. When isEdit is false, the plan and supply-order ids may
        // be null and are stored as null.
        intent.putExtra("is_edit_supply_order", isEdit);
        intent.putExtra("plan_id", mtPlanId);
        intent.putExtra("supply_order_id", mtSupplyOrderId);
        start(context, intent);
    }

    /**
     * 跳转到 - 选择材料计划（结果经 EventBus 10047 返回）
     */
    public static void jumpToChoosePlanListListActivity(Context context) {
        // Started without a request code, because the chosen plan is not returned through
        // onActivityResult.
        start(context, new Intent(context, ChoosePlanListListActivity.class));
    }

    /**
     * 跳转到 - 选择材料并提交供货单
     *
     * @param entity 计划详情（含材料）
     * @param param  已填写的供货单参数
     */
    public static void jumpToChooseMaterialListActivity(Context context, PlanDetailEntity entity, SubmitSupplyOrderParam param) {
        Intent intent = new Intent(context, ChooseMaterialListActivity.class);
        // Both objects go through putExtra, so their types must be Serializable or Parcelable for
        // one of its overloads to apply.
        intent.putExtra("material_data", entity);
        intent.putExtra("submit_supply_order_param", param);
        start(context, intent);
    }

    /**
     * 跳转到 - 供货单详情（采购方）
     *
     * @param mtSupplyOrderId 供货单id
     * @param supplyNo        供货单编号
     */
    public static void jumpToSupplyOrderDetailActivity(Context context, String mtSupplyOrderId, String supplyNo) {
        Intent intent = new Intent(context, SupplyOrderDetailActivity.class);
        // The order number is sent next to the id, so the detail screen has it without another
        // lookup.
        intent.putExtra("supply_order_detail", mtSupplyOrderId);
        intent.putExtra("supply_order_detail_supplyno", supplyNo);
        start(context, intent);
    }

    /**
     * 跳转到 - 供货单发起审批
     *
     * @param mtSupplyOrderId 供货单id
     * @param supplyNo        供货单编号
     * @param amount          下单数量
     */
    public static void jumpToInitiateApprovalActivity(Context context, String mtSupplyOrderId, String supplyNo, String amount) {
        Intent intent = new Intent(context, InitiateApprovalActivity.class);
        // The amount is passed as a String, not a number, so any formatting of it is kept as
        // given.
        intent.putExtra("initiate_approval_id", mtSupplyOrderId);
        intent.putExtra("initiate_approval_supplyno", supplyNo);
        intent.putExtra("initiate_approval_amount", amount);
        start(context, intent);
    }

    /**
     * 跳转到 - 材料配送
     */
    public static void jumpToDeliveryGuideActivity(Context context) {
        // Opens the two-entry delivery menu, which in turn calls jumpToSupplyOrderListActivity or
        // jumpToSendOrderListActivity.
        start(context, new Intent(context, DeliveryGuideActivity.class));
    }

    /**
     * 跳转到 - 材料配送 - 供货单列表（供应商）
     */
    public static void jumpToSupplyOrderListActivity(Context context) {
        start(context, new Intent(context, SupplyOrderListActivity.class));
    }

    /**
     * 跳转到 - 材料配送 - 供货单详情（供应商）
     *
     * @param mtSupplyOrderId 供货单id
     */
    public static void jumpToDelDetailActivity(Context context, String mtSupplyOrderId) {
        Intent intent = new Intent(context, DelDetailActivity.class);
        // The supplier-side detail reads its id from a different key than the buyer-side detail
        // screen.
        intent.putExtra("del_supply_order_detail", mtSupplyOrderId);
        start(context, intent);
    }

    /**
     * 跳转到 - 材料配送 - 发货单列表
     */
    public static void jumpToSendOrderListActivity(Context context) {
        start(context, new Intent(context, SendOrderListActivity.class));
    }

    /**
     * 跳转到 - 发货单详情（物流信息）
     *
     * @param mtSendOrderId 发货单id
     */
    public static void jumpToSendOrderDetailActivity(Context context, String mtSendOrderId) {
        Intent intent = new Intent(context, SendOrderDetailActivity.class);
        // Used by the send-order detail flow; the key must match the one
        // SendOrderDetailActivity.getData reads.
        intent.putExtra("send_order_detail", mtSendOrderId);
        start(context, intent);
    }
}
