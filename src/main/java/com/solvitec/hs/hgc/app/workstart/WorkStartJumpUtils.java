/*
 * Builds an explicit intent for each screen of the work-start flow and starts it from the given
 * context, so callers never assemble extras themselves. Each method puts its extras under fixed
 * string keys that the target screens read back, so renaming a key here means renaming it where it
 * is read. Both apply methods and the reapply method open the same apply screen and differ only in
 * the flags and payloads they attach. Every method catches and logs any exception, so a failed
 * launch leaves the caller on its current screen.
 */
package com.solvitec.hs.hgc.app.workstart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.contract.common.ContractNodeInfo;
import com.solvitec.hs.hgc.app.workstart.apply.WorkStartApplyActivity;
import com.solvitec.hs.hgc.app.workstart.audit.WorkStartAuditActivity;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectContractActivity;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectContractInfo;
import com.solvitec.hs.hgc.app.workstart.detail.WorkStartApplyInfo;
import com.solvitec.hs.hgc.app.workstart.detail.WorkStartDetailActivity;
import com.solvitec.hs.hgc.app.workstart.list.WorkStartListActivity;

public class WorkStartJumpUtils {

    /**
     * 跳转到开工列表页面
     */
    public static void jumpToWorkStartListActivity(Context context) {
        // Any exception from startActivity is caught and logged, so the caller gets no signal
        // whether the screen opened.
        try {
            context.startActivity(new Intent(context, WorkStartListActivity.class));
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToWorkStartListActivity failed", e);
        }
    }

    /**
     * 跳转到开工详情页面(合同或节点)
     */
    public static void jumpToWorkStartDetailActivity(Context context
            , boolean isContract, String id) {
        try {
            // The detail screen gets the same is_contract and start_id pair as the audit screen,
            // so both tell contract and node records apart the same way.
            Intent intent = new Intent(context, WorkStartDetailActivity.class);
            intent.putExtra("is_contract", isContract);
            intent.putExtra("start_id", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToWorkStartDetailActivity failed", e);
        }
    }

    /**
     * 跳转到合同或节点开工申请页面
     */
    public static void jumpToWorkStartApplyActivity(Context context, boolean isContract) {
        try {
            // With neither start_id nor is_node_come set, the apply screen opens blank and the
            // user picks contract, node and people there.
            Intent intent = new Intent(context, WorkStartApplyActivity.class);
            intent.putExtra("is_contract", isContract);
            intent.putExtra("is_reApply", false);   // 非重新申请进入
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToWorkStartApplyActivity failed", e);
        }
    }

    /**
     * 跳转到合同或节点重新开工申请页面
     */
    public static void jumpToWorkStartReApplyActivity(Context context
            , boolean isContract, String applyId, WorkStartApplyInfo info) {
        try {
            // start_id becomes the id of the application to resubmit, and detail_info carries the
            // earlier application so the form opens prefilled; with is_reApply true the apply
            // screen ignores taps on the contract field.
            Intent intent = new Intent(context, WorkStartApplyActivity.class);
            intent.putExtra("is_contract", isContract);
            intent.putExtra("start_id", applyId);
            intent.putExtra("is_reApply", true);    // 重新申请进入
            // The apply screen reads this back with getSerializableExtra and casts it to
            // WorkStartApplyInfo.
            intent.putExtra("detail_info", info);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToWorkStartReApplyActivity failed", e);
        }
    }

    /**
     * 跳转到开工审核页面
     */
    public static void jumpToWorkStartAuditActivity(Context context
            , boolean isContract, String id) {
        try {
            Intent intent = new Intent(context, WorkStartAuditActivity.class);
            intent.putExtra("is_contract", isContract);
            intent.putExtra("start_id", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToWorkStartAuditActivity failed", e);
        }
    }

    /**
     * 跳转到合同或节点开工申请页面(带节点信息进入)
     */
    public static void jumpToWorkStartApplyActivity(Context context
            , boolean isContract, ContractNodeInfo nodeInfo) {
        try {
            Intent intent = new Intent(context, WorkStartApplyActivity.class);
            // With is_node_come true the apply screen takes the contract and node ids from
            // node_info and disables both pickers; it reads fields of node_info as soon as it
            // arrives, so pass a non-null nodeInfo.
            intent.putExtra("is_node_come", true);    // 节点进入
            intent.putExtra("is_contract", isContract);
            intent.putExtra("node_info", nodeInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToWorkStartApplyActivity failed", e);
        }
    }

    /**
     * 跳转到选择合同页面
     * @param contractId 已选的合同id
     * @param nodeInfo 节点信息
     */
    public static void jumpToSelectContractActivity(Context context, boolean toChooseContract
            , boolean isContract, int contractId, SelectContractInfo nodeInfo) {
        try {
            Intent intent = new Intent(context, SelectContractActivity.class);
            // Here is_contract means whether the picker lists contracts (true) or the nodes of
            // contract_id (false), not the work-start kind; that kind travels separately as
            // is_contract_work_start.
            intent.putExtra("is_contract", toChooseContract);   // 是否选择合同
            intent.putExtra("is_contract_work_start", isContract);  // 跳转的时候是合同还是节点开工
            // contract_id tells the node picker which contract's nodes to list, and node_info
            // describes the node currently chosen.
            intent.putExtra("contract_id", contractId);
            intent.putExtra("node_info", nodeInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToSelectContractActivity failed", e);
        }
    }

    /**
     * 跳转到选择合同页面
     */
    public static void jumpToSelectContractActivity(Context context, boolean toChooseContract
            , boolean isContract) {
        try {
            // No contract_id or node_info is sent; the apply screen uses this form only with
            // toChooseContract true, to pick a contract.
            Intent intent = new Intent(context, SelectContractActivity.class);
            intent.putExtra("is_contract", toChooseContract);   // 是否选择合同
            intent.putExtra("is_contract_work_start", isContract);  // 跳转的时候是合同还是节点开工
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("WorkStartJumpUtils", "jumpToSelectContractActivity failed", e);
        }
    }
}
