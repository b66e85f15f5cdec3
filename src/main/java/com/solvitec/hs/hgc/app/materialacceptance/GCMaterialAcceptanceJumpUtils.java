/*
 * Static launchers for the material acceptance screens. Each one builds an explicit Intent for a
 * single target activity, attaches its inputs as extras under string keys, and starts it from the
 * given Context inside a try block that logs failures. The keys form the contract with the target
 * screens: acceptance_id is reused by the add, detail, supervisor check, send report, again check
 * and audit screens, and task_id is added for the supervisor check, send report and audit screens,
 * so renaming a key here breaks the matching read in the target.
 */
package com.solvitec.hs.hgc.app.materialacceptance;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.materialacceptance.addaccept.GCMAAddAcceptActivity;
import com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial.GCMAMaterialListActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.GCMADetailActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.GCMADetailEntity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck.GCMAAgainCheckActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.audit.GCMAAuditActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.materialdetail.GCMAMDetailActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport.GCMASendReportActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.GCMASupervisorCheckActivity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.NodeEntity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.selectuser.GCMASupervisorCheckSelectUserActivity;
import com.solvitec.hs.hgc.app.materialacceptance.list.GCMAListActivity;

/**
 * 材料验收
 */
public class GCMaterialAcceptanceJumpUtils {
    /**
     * 跳转到 - 材料验收 - 列表页
     */
    public static void jumpToGCMAListActivity(Context context) {
        // Each launcher catches and logs any exception from building or starting the intent. A
        // screen that fails to open gives the caller no signal.
        try {
            // Unlike the other launchers this one uses the Intent constructor with the target
            // class; setClass on an empty Intent gives the same explicit target.
            Intent intent = new Intent(context, GCMAListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            // Every launcher logs under this same tag with its own method name in the message, so
            // failures can be filtered by class and told apart by launcher.
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMAListActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 新建 / 编辑页
     *
     * @param isEdit
     */
    public static void jumpToGCMAAddAcceptActivity(Context context, boolean isEdit, GCMADetailEntity.MaterialArriveDetailBean mMaterialArriveDetailBean,
                                                   String acceptance_id) {
        // is_edit, arrive_info and acceptance_id are all put unconditionally, so the add screen
        // always receives all three keys, holding whatever values the caller passed in create
        // mode.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMAAddAcceptActivity.class);

            // 是否是编辑模式
            intent.putExtra("is_edit", isEdit);

            // 材料信息
            intent.putExtra("arrive_info", mMaterialArriveDetailBean);

            // 材料验收ID
            intent.putExtra("acceptance_id", acceptance_id);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMAAddAcceptActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 详情页
     *
     * @param acceptance_id ID
     */
    public static void jumpToGCMADetailActivity(Context context, String acceptance_id) {
        // The detail screen receives nothing but the acceptance id.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMADetailActivity.class);

            // ID
            intent.putExtra("acceptance_id", acceptance_id);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMADetailActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 详情（供货详情）页
     *
     * @param mMaterialArriveDetailBean 材料信息
     */
    public static void jumpToGCMAMDetailActivity(Context context, GCMADetailEntity.MaterialArriveDetailBean mMaterialArriveDetailBean) {
        // The same MaterialArriveDetailBean type travels here under material_info, not the
        // arrive_info key used by the add screen, so each target must read its own key.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMAMDetailActivity.class);

            // 材料信息
            intent.putExtra("material_info", mMaterialArriveDetailBean);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMAMDetailActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 选择材料 - 列表页
     */
    public static void jumpToGCMAMaterialListActivity(Context context) {
        // No extras are attached, so the material picker starts with no input from this launcher.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMAMaterialListActivity.class);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMAMaterialListActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 【监理检查】页
     *
     * @param acceptance_id 材料验收ID
     */
    public static void jumpToGCMASupervisorCheckActivity(Context context, String acceptance_id, String task_id) {
        // acceptance_id and task_id are both strings, read back by the target under these exact
        // keys.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMASupervisorCheckActivity.class);

            // ID
            intent.putExtra("acceptance_id", acceptance_id);

            // 任务ID
            intent.putExtra("task_id", task_id);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMASupervisorCheckActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 【送检】页
     *
     * @param acceptance_id 材料验收ID
     * @param task_id       任务ID
     * @param is_first      是否首次编辑
     */
    public static void jumpToGCMASendReportActivity(Context context, String acceptance_id, String task_id, boolean is_first) {
        // is_first is a primitive boolean extra; a reader using getBooleanExtra with a default
        // gets that default only when the key is missing, never in place of a stored false.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMASendReportActivity.class);

            // 材料验收ID
            intent.putExtra("acceptance_id", acceptance_id);

            // 任务ID
            intent.putExtra("task_id", task_id);

            // 是否首次编辑
            intent.putExtra("is_first", is_first);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMASendReportActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 【再次送检】页
     *
     * @param acceptance_id 材料验收ID
     */
    public static void jumpToGCMAAgainCheckActivity(Context context, String acceptance_id) {
        // Only the acceptance id is passed, without a task id, unlike the supervisor check and
        // audit launchers.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMAAgainCheckActivity.class);

            // ID
            intent.putExtra("acceptance_id", acceptance_id);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMAAgainCheckActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 【材料验收审核】页
     *
     * @param acceptance_id 材料验收ID
     * @param task_id       任务ID
     */
    public static void jumpToGCMAAuditActivity(Context context, String acceptance_id, String task_id) {
        // Takes the same two ids as the supervisor check launcher, under the same keys.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMAAuditActivity.class);

            // 材料验收ID
            intent.putExtra("acceptance_id", acceptance_id);

            // 任务ID
            intent.putExtra("task_id", task_id);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMAAuditActivity failed", e);
        }
    }

    /**
     * 跳转到 - 材料验收 - 【监理检查】页 - 【选择人员】页
     *
     * @param mNodeInfo
     */
    public static void jumpToGCMASupervisorCheckSelectUserActivity(Context context, NodeEntity.ApproverAllNodeListBean mNodeInfo) {
        // The node bean goes through putExtra, so its type must be Serializable or Parcelable for
        // this call to compile, and the key supervisor_check_user_info must match the user
        // picker's read.
        try {
            Intent intent = new Intent();

            intent.setClass(context, GCMASupervisorCheckSelectUserActivity.class);

            // 节点信息
            intent.putExtra("supervisor_check_user_info", mNodeInfo);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GCMaterialAcceptanceJumpUtils", "jumpToGCMASupervisorCheckSelectUserActivity failed", e);
        }
    }
}
