/*
 * Opens the contract screens. Each method builds an explicit Intent for one screen, puts the ids,
 * beans or flags that screen reads as extras, and starts it from the given Context. Each receiving
 * screen must read the same extra keys with the same types, because nothing here checks that they
 * match.
 */
package com.solvitec.hs.hgc.app.contract;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.contract.audit.CTNodeReportAuditActivity;
import com.solvitec.hs.hgc.app.contract.checklist.EngCheckListActivity;
import com.solvitec.hs.hgc.app.contract.common.ContractInfo;
import com.solvitec.hs.hgc.app.contract.list.ContractListActivity;
import com.solvitec.hs.hgc.app.contract.outtime.CTPointOutTimeActivity;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailActivity;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.app.contract.pointdetail.audit.CPDetailAuditActivity;
import com.solvitec.hs.hgc.app.contract.pointlist.ContractPointListActivity;
import com.solvitec.hs.hgc.app.contract.report.CTPointReportActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Static helpers that open contract screens. Each method catches and logs every exception. If the
 * Intent cannot be built or started, no screen opens and the caller gets no signal.
 */
public class ContractJumpUtils {

    /**
     * 跳转---合同列表
     */
    public static void jumpToContractActivity(Context context) {
        try {
            // A Context that is not an Activity can make startActivity throw unless
            // FLAG_ACTIVITY_NEW_TASK is set. The catch then only logs the error, and no screen
            // opens.
            context.startActivity(new Intent(context, ContractListActivity.class));
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractActivity failed", e);
        }
    }


    /**
     * 跳转---节点列表
     */
    public static void jumpToContractPointListActivity(Context context, ContractInfo info) {
        try {
            Intent intent = new Intent(context, ContractPointListActivity.class);
            // The whole ContractInfo travels under "contract_id", so the point list screen must
            // read an object under that key, not an int. This putExtra call compiles only if
            // ContractInfo is Serializable or Parcelable.
            intent.putExtra("contract_id", info);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractPointListActivity failed", e);
        }
    }

    /**
     * 跳转---节点详情
     */
    public static void jumpToContractPointDetailActivity(Context context, int nodeId) {
        try {
            Intent intent = new Intent(context, ContractPointDetailActivity.class);
            // Here "contract_id" carries the node id as an int, so the detail screen must read an
            // int under that key.
            intent.putExtra("contract_id", nodeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractPointDetailActivity failed", e);
        }
    }

    /**
     * 跳转---检查验收单
     */
    public static void jumpToContractCheckListActivity(Context context, ContractPointDetailEntity.ProcessPreListBean bean) {
        try {
            Intent intent = new Intent(context, EngCheckListActivity.class);
            // The bean also goes under "contract_id". This overload compiles only if
            // ProcessPreListBean is Serializable or Parcelable.
            intent.putExtra("contract_id", bean);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractCheckListActivity failed", e);
        }
    }

    /**
     * 跳转---节点完工上报
     */
    public static void jumpToContractPointReportActivity(Context context, int nodeId, List<ContractPointDetailEntity.AttachPreListBean> listBean) {
        try {
            Intent intent = new Intent(context, CTPointReportActivity.class);
            intent.putExtra("node_id", nodeId);
            // The cast throws ClassCastException when the passed List is not Serializable, and the
            // catch below then logs it and drops the jump. A null list casts without error.
            intent.putExtra("information", (Serializable) listBean);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractPointReportActivity failed", e);
        }
    }

    /**
     * 跳转---节点完工上报审批
     */
    public static void jumpToContractPointReportAuditActivity(Context context, int nodeId) {
        try {
            Intent intent = new Intent(context, CTNodeReportAuditActivity.class);
            // No "is_out_time" extra is put here, so the shared audit screen gets its default
            // value when it reads that key.
            intent.putExtra("node_id", nodeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractPointReportAuditActivity failed", e);
        }
    }

    /**
     * 跳转---节点超限审批
     */
    public static void jumpToContractPointOutTimeAuditActivity(Context context, int nodeId) {
        try {
            Intent intent = new Intent(context, CTNodeReportAuditActivity.class);
            intent.putExtra("node_id", nodeId);
            // Opens the same screen as the completion-report audit. This flag is the only thing
            // that differs between the two jumps.
            intent.putExtra("is_out_time", true);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractPointOutTimeAuditActivity failed", e);
        }
    }

    /**
     * 跳转---节点超限上报
     */
    public static void jumpToContractPointOutDayActivity(Context context, int contractId, int nodeId, String planTime, String realTime, long outDay, boolean isCompleteNode) {
        try {
            Intent intent = new Intent(context, CTPointOutTimeActivity.class);
            // Puts six extras under keys that mix camelCase and snake_case, and the target screen
            // must use these exact spellings. outDay goes in as a long, so the screen must read it
            // as a long, not an int.
            intent.putExtra("planTime", planTime);
            intent.putExtra("realTime", realTime);
            intent.putExtra("outDay", outDay);
            intent.putExtra("node_id", nodeId);
            intent.putExtra("contract_id", contractId);
            intent.putExtra("isCompleteNode", isCompleteNode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToContractPointOutDayActivity failed", e);
        }
    }

    /**
     * 跳转---节点超限申请审批
     */
    public static void jumpToCPDetailAuditActivity(Context context, int nodeId, ContractPointDetailEntity.ReliefInfoBean reliefInfo, boolean isConfirm) {
        try {
            Intent intent = new Intent(context, CPDetailAuditActivity.class);
            intent.putExtra("node_id", nodeId);
            // reliefInfo is put under its own key next to the node id and the isConfirm flag. Its
            // type must be Serializable or Parcelable for this overload to compile.
            intent.putExtra("reliefInfo", reliefInfo);
            intent.putExtra("isConfirm", isConfirm);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ContractJumpUtils", "jumpToCPDetailAuditActivity failed", e);
        }
    }
}
