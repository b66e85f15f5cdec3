/*
 * Starts each engineering-check screen by building an explicit Intent for its activity class and
 * packing the caller's arguments as extras. The extra keys form a contract with the receiving
 * screens. For example, EGCheckDetailActivity reads "room_info", "check_item_info" and
 * "busProjectParaId" from the Intent that jumpToEGApplyActivity builds. The methods are static,
 * share no state and can be called in any order. Lists travel by being cast to Serializable, so a
 * list of a non-serializable type fails at that cast and is only logged.
 */
package com.solvitec.hs.hgc.app.engineeringcheck;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.engineeringcheck.apply.EGCheckDetailActivity;
import com.solvitec.hs.hgc.app.engineeringcheck.audit.EngineeringAuditActivity;
import com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart.EGBatchSelectPartActivity;
import com.solvitec.hs.hgc.app.engineeringcheck.batechaudit.EGBatechAuditAcitity;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.detail.EGDetailActivity;
import com.solvitec.hs.hgc.app.engineeringcheck.list.EGListActivity;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGBuildingInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem.EGSelectCheckItemActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Launchers for the engineering-check screens. Every method catches and logs any exception, so a
 * failed launch leaves the user on the current screen with no message.
 */
public class EngineeringJumpUtils {

    /**
     * 跳转工程验收列表
     */
    public static void jumpToEngineeringCheckListActivity(Context context) {
        try {
            // Opens the list screen with no extras, so it needs no prior state from the caller.
            context.startActivity(new Intent(context,EGListActivity.class));
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEngineeringCheckListActivity failed", e);
        }
    }

    /**
     * 跳转到选择验收项
     */
    public static void jumpToEGSelectCheckItemActivity(Context context, int busProjectParaId, int type) {
        try {
            Intent intent = new Intent(context, EGSelectCheckItemActivity.class);
            // The type argument travels under the key "check_item_id", not under a key named after
            // it, so the receiving screen must read that exact key.
            intent.putExtra("busProjectParaId", busProjectParaId);
            intent.putExtra("check_item_id", type);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEGSelectCheckItemActivity failed", e);
        }
    }


    /**
     * 跳转到详情
     * @param tabDesc 从那个跳过来的
     */
    public static void jumpToEGDetailActivity(Context context, EGengineeringTaskTab task_id, EGCheckItemTab item, String tabDesc) {
        try {
            Intent intent = new Intent(context, EGDetailActivity.class);
            // Despite its name, the "task_id" key carries the whole task object rather than a
            // numeric id. The single-audit launcher below uses the same key with the same value
            // type.
            intent.putExtra("task_id", task_id);
            intent.putExtra("check_item_info", item);
            // tabDesc is put in as given, so a null here reads back as null in the detail screen.
            intent.putExtra("tab_desc", tabDesc);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEGDetailActivity failed", e);
        }
    }

    /**
     * 跳转到验收详情申请列表
     */
    public static void jumpToEGApplyActivity(Context context, EGCheckItemTab item, List<EGRoomInfo> roomInfos) {
        try {
            Intent intent = new Intent(context, EGCheckDetailActivity.class);
            // No "busProjectParaId" extra is added, so EGCheckDetailActivity falls back to its
            // default of 0 for that value. That screen's getData also rejects a missing check item
            // or an empty room list, so both must be filled here.
            intent.putExtra("check_item_info", item);
            intent.putExtra("room_info", (Serializable) roomInfos);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEGApplyActivity failed", e);
        }
    }


    /**
     * 跳转到工程验收单独审核页
     */
    public static void jumpToEGAuditActivity(Context context, EGengineeringTaskTab task_id) {
        try {
            Intent intent = new Intent(context, EngineeringAuditActivity.class);
            intent.putExtra("task_id", task_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEGAuditActivity failed", e);
        }
    }

    /**
     * 批量申请
     */
    public static void jumpToEGBatchSelectPartActivity(Context context, int checkType, int currentUnitPosition
            , EGCheckItemTab item, EGBuildingInfo buildingInfo) {
        try {
            Intent intent = new Intent(context, EGBatchSelectPartActivity.class);
            // The keys mix styles ("check_type", "currentUnitPosition", "building_Info" with a
            // capital I). The receiver has to match each one exactly, because a mismatched key
            // reads back as the default or null.
            intent.putExtra("check_type", checkType);
            intent.putExtra("check_item_info", item);
            intent.putExtra("currentUnitPosition", currentUnitPosition);
            intent.putExtra("building_Info", buildingInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEGBatchSelectPartActivity failed", e);
        }
    }

    /**
     * 批量审核
     */
    public static void jumpToEGBatchAuditActivity(Context context, List<Integer> taskIds) {
        try {
            Intent intent = new Intent(context, EGBatechAuditAcitity.class);
            // This is the same key the single-task launchers use, but here it carries a list of
            // ids. A non-Serializable list fails with only a log entry.
            intent.putExtra("task_id", (Serializable)taskIds);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("EngineeringJumpUtils", "jumpToEGBatchAuditActivity failed", e);
        }
    }
}
