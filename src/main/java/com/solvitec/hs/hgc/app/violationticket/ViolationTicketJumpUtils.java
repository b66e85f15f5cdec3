package com.solvitec.hs.hgc.app.violationticket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.violationticket.addticket.base.AddTicketBaseActivity;
import com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard.ATStandardListActivity;
import com.solvitec.hs.hgc.app.violationticket.addticket.info.AddTicketInfoActivity;
import com.solvitec.hs.hgc.app.violationticket.audit.ViolationTicketAuditActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.ViolationTicketDetailActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.cancelticket.CancelTicketActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.checkticket.CheckActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit.InitiateAuditActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateauditsystem.InitiateAnditSystemActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.issueticket.IssueTicketActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.sureticket.SureTicketActivity;
import com.solvitec.hs.hgc.app.violationticket.list.ViolationTicketListActivity;
import com.solvitec.hs.hgc.app.violationticket.list.scorelist.VTScoreListActivity;

/**
 * 项目简介 违章开单 跳转工具类
 */

public class ViolationTicketJumpUtils {
    /**
     * 跳转到 开单列表
     * @param c
     */
    public static void jumpToViolationTicketListActivity(Context c) {
        // Every helper wraps the whole launch in try/catch and logs the exception. A null
        // context, an unregistered activity or a start the platform refuses leaves the user on the
        // current screen with no message.
        try {
            // No new-task flag is added, so c should be an Activity. If a start from another
            // context type is rejected, the exception is caught and logged here.
            c.startActivity(new Intent(c, ViolationTicketListActivity.class));
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToViolationTicketListActivity failed", e);
        }
    }

    /**
     * 跳转到 开单详情
     * @param c
     * @param qaDeducteId
     */
    public static void jumpToViolationTicketDetailActivity(Context c, String qaDeducteId) {
        try {
            Intent intent = new Intent(c, ViolationTicketDetailActivity.class);
            // Extra keys are plain literals repeated in each helper. The target screen sees only
            // what is stored under exactly this spelling.
            intent.putExtra("qaDeducteId", qaDeducteId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToViolationTicketDetailActivity failed", e);
        }
    }

    /**
     * 跳转到 开单审核
     * @param c
     * @param qaDeducteId
     */
    public static void jumpToViolationTicketAuditActivity(Context c, String qaDeducteId) {
        try {
            Intent intent = new Intent(c, ViolationTicketAuditActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToViolationTicketAuditActivity failed", e);
        }
    }

    /**
     * 跳转到 系统违章选择
     * @param c
     * @param qaDeducteId 详情时传
     */
    public static void jumpToVTScoreListActivity(Context c, String qaDeducteId) {
        try {
            Intent intent = new Intent(c, VTScoreListActivity.class);
            // Outside the detail flow qaDeducteId may be null. The extra is still written and then
            // holds null.
            intent.putExtra("qaDeducteId", qaDeducteId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToVTScoreListActivity failed", e);
        }
    }

    /**
     * 跳转到 作废
     * @param c
     * @param qaDeducteId
     */
    public static void jumpToCancelTicketActivity(Context c, String qaDeducteId) {
        try {
            Intent intent = new Intent(c, CancelTicketActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToCancelTicketActivity failed", e);
        }
    }

    /**
     * 跳转到 确认开单
     * @param c
     * @param qaDeducteId
     */
    public static void jumpToSureTicketActivity(Context c, String qaDeducteId) {
        try {
            Intent intent = new Intent(c, SureTicketActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToSureTicketActivity failed", e);
        }
    }

    /**
     * 跳转到 下发开单
     * @param c
     * @param qaDeducteId
     * @param busContractorId
     */
    public static void jumpToIssueTicketActivity(Context c, String qaDeducteId, String busContractorId) {
        try {
            Intent intent = new Intent(c, IssueTicketActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            // busContractorId travels alongside the ticket id. Both are strings, and either may be
            // null, since nothing is checked here.
            intent.putExtra("busContractorId", busContractorId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToIssueTicketActivity failed", e);
        }
    }

    /**
     * 跳转到 检查
     * @param c
     * @param qaDeducteId
     */
    public static void jumpToCheckActivity(Context c, String qaDeducteId) {
        try {
            Intent intent = new Intent(c, CheckActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToCheckActivity failed", e);
        }
    }

    /**
     * 跳转到 发起核销
     * @param c
     * @param qaDeducteId
     * @param busContractorId
     * @param deducteMoney
     */
    public static void jumpToInitiateAuditActivity(Context c, String qaDeducteId, String busContractorId, String deducteMoney) {
        try {
            Intent intent = new Intent(c, InitiateAuditActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            intent.putExtra("busContractorId", busContractorId);
            // The amount is passed as a String, not a number, so any parsing or formatting is left
            // to the target screen.
            intent.putExtra("deducteMoney", deducteMoney);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToInitiateAuditActivity failed", e);
        }
    }

    /**
     * 跳转到 系统核销
     * @param c
     * @param qaDeducteId
     * @param busContractorId
     * @param deducteMoney
     */
    public static void jumpToInitiateAnditSystemActivity(Context c, String qaDeducteId, String busContractorId, String deducteMoney) {
        try {
            Intent intent = new Intent(c, InitiateAnditSystemActivity.class);
            intent.putExtra("qaDeducteId", qaDeducteId);
            intent.putExtra("busContractorId", busContractorId);
            // Same three extras under the same keys as jumpToInitiateAuditActivity, but this opens
            // the system screen instead.
            intent.putExtra("deducteMoney", deducteMoney);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToInitiateAnditSystemActivity failed", e);
        }
    }

    /**
     * 跳转到 新增开单基础信息
     * @param c
     */
    public static void jumpToAddTicketBaseActivity(Context c) {
        try {
            c.startActivity(new Intent(c, AddTicketBaseActivity.class));
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToAddTicketBaseActivity failed", e);
        }
    }

    /**
     * 跳转到 新增开单内容信息
     * @param c
     * @param busContractorId 承包商
     * @param deptType 1127561品控中心,1127562工程管线
     */
    public static void jumpToAddTicketInfoActivity(Context c, String busContractorId, String deptType) {
        try {
            Intent intent = new Intent(c, AddTicketInfoActivity.class);
            intent.putExtra("busContractorId", busContractorId);
            // deptType should be the code of ViolationTicketEnum.PKZX or GCGX, as the parameter
            // note above says.
            intent.putExtra("deptType", deptType);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToAddTicketInfoActivity failed", e);
        }
    }

    /**
     * 跳转到 选择规范条目
     * @param c
     * @param deptType
     * @param chooseId 选择条目的 相关初始id
     */
    public static void jumpToATStandardListActivity(Context c, String deptType, String chooseId) {
        try {
            Intent intent = new Intent(c, ATStandardListActivity.class);
            intent.putExtra("deptType", deptType);
            // Both values are forwarded as given, and an empty or null chooseId is not filtered
            // out here.
            intent.putExtra("chooseId", chooseId);
            c.startActivity(intent);
        } catch (Exception e) {
            Log.e("ViolationTicketJumpUtils", "jumpToATStandardListActivity failed", e);
        }
    }


}
