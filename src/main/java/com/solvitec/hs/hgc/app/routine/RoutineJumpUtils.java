/*
 * Static navigation helpers: each builds an explicit Intent for one screen, adds the ids that
 * screen needs as extras, starts it from the given context and logs any exception under the tag
 * RoutineJumpUtils. Extras travel under literal lowercase keys such as "checkstatueid",
 * "spnoticeorderid", "sourcetype", "filename", "fileid" and "spworkrecordid", so each target
 * screen must read the same literal string. The helpers share no state and may be called in any
 * order.
 */
package com.solvitec.hs.hgc.app.routine;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.routine.Correspondence.CorrespondenceActivity;
import com.solvitec.hs.hgc.app.routine.addnotice.RoutineAddNoticeActivity;
import com.solvitec.hs.hgc.app.routine.common.audit.RoutineAuditActivity;
import com.solvitec.hs.hgc.app.routine.common.detail.RoutineDetailActivity;
import com.solvitec.hs.hgc.app.routine.daywork.DayActivity;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.audit.OnSiteAuditActivity;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailActivity;
import com.solvitec.hs.hgc.app.routine.daywork.safe.detail.SafeLogDetailActivity;
import com.solvitec.hs.hgc.app.routine.list.RoutineActivity;
import com.solvitec.hs.hgc.app.routine.meeting.MeetingActivity;
import com.solvitec.hs.hgc.app.routine.noticeDetail.NoticeDetailActivity;
import com.solvitec.hs.hgc.app.routine.reviewe.RoutineRevieweActivity;
import com.solvitec.hs.hgc.app.routine.stand.RoutineStandActivity;
import com.solvitec.hs.hgc.app.routine.supervisionnotice.NoticeActivity;
import com.solvitec.hs.hgc.app.routine.supervisionreport.ReportActivity;

/**
 * 日常业务 跳转
 */
public class RoutineJumpUtils {

    /**
     * 日常业务入口
     */
    public static void jumpToRoutineActivity(Context context) {
        // Any exception from building or starting the intent is caught and logged in every method
        // here, so the caller never learns that navigation failed.
        try {
            // The list-entry helpers from here through jumpToDayActivity put no extras on the
            // intent.
            Intent intent = new Intent(context, RoutineActivity.class);
            // On Android, starting from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, and that is caught and logged as well.
            context.startActivity(intent);
        } catch (Exception e) {
            // The throwable is passed so the log keeps the stack trace.
            Log.e("RoutineJumpUtils", "jumpToRoutineActivity failed", e);
        }
    }

    /**
     * 会议资料
     */
    public static void jumpToMeetingActivity(Context context) {
        try {
            Intent intent = new Intent(context, MeetingActivity.class);
            // If startActivity throws, for example because the target activity is not declared in
            // the manifest, the catch below logs it.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToMeetingActivity failed", e);
        }
    }


    /**
     * 监理月报
     */
    public static void jumpToReportActivity(Context context) {
        try {
            Intent intent = new Intent(context, ReportActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToReportActivity failed", e);
        }
    }


    /**
     * 监理通知
     */
    public static void jumpToNoticeActivity(Context context) {
        try {
            // Opens NoticeActivity, the list screen; its detail, add and review screens have their
            // own helpers below.
            Intent intent = new Intent(context, NoticeActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToNoticeActivity failed", e);
        }
    }

    /**
     * 往来函件
     */
    public static void jumpToCorrespondenceActivity(Context context) {
        try {
            // CorrespondenceActivity needs no extras; it reads the project id from UserMgr when it
            // first loads.
            Intent intent = new Intent(context, CorrespondenceActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToCorrespondenceActivity failed", e);
        }
    }

    /**
     * 旁站监理
     */
    public static void jumpToDayActivity(Context context) {
        try {
            Intent intent = new Intent(context, DayActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToDayActivity failed", e);
        }
    }


    /**
     * 跳转到 监理通知 详情
     */
    public static void jumpToNoticeDetailActivity(Context context, String id) {
        try {
            Intent intent = new Intent(context, NoticeDetailActivity.class);
            // "checkstatueid" is also the key used by jumpToDayDetailActivity for
            // OnSiteDetailActivity.
            intent.putExtra("checkstatueid", id);
            // A null id is stored as null, and the receiver reads null under this key.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToNoticeDetailActivity failed", e);
        }
    }


    /**
     * 跳转到 监理通知 新增 编辑 界面
     */
    public static void jumpToAddNoticeActivity(Context context, String id) {
        try {
            Intent intent = new Intent(context, RoutineAddNoticeActivity.class);
            // The same "spnoticeorderid" key is used for the review, on-site audit and stand
            // screens.
            intent.putExtra("spnoticeorderid", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToAddNoticeActivity failed", e);
        }
    }


    /**
     * 跳转到 监理通知 审核界面
     */
    public static void jumpToCheckNoticeActivity(Context context, String id) {
        try {
            Intent intent = new Intent(context, RoutineRevieweActivity.class);
            // Opens RoutineRevieweActivity, reusing the add screen's "spnoticeorderid" key.
            intent.putExtra("spnoticeorderid", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToCheckNoticeActivity failed", e);
        }
    }


    /**
     * 跳转到 巡查日志 审核
     */
    public static void jumpToCheckDayActivity(Context context, String id) {
        try {
            Intent intent = new Intent(context, OnSiteAuditActivity.class);
            // The on-site log audit screen also reads its id from "spnoticeorderid".
            intent.putExtra("spnoticeorderid", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToCheckDayActivity failed", e);
        }
    }


    /**
     * Opens RoutineStandActivity with the id under "spnoticeorderid", like the notice helpers
     * above.
     */
    public static void jumpToStandActivity(Context context, String id) {
        try {
            Intent intent = new Intent(context, RoutineStandActivity.class);
            intent.putExtra("spnoticeorderid", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToStandActivity failed", e);
        }
    }

    /**
     * 日常 --  日常日志 详情
     */
    public static void jumpToDayDetailActivity(Context context, String checkStatueId) {
        try {
            Intent intent = new Intent(context, OnSiteDetailActivity.class);
            // The id goes under "checkstatueid", the key the notice detail helper also uses.
            intent.putExtra("checkstatueid", checkStatueId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToDayDetailActivity failed", e);
        }
    }

    /**
     * 跳转到 文档 详情
     *
     * @param fileName       文档的名字
     * @param filePrimaryKey 主键，用来查找详情
     * @param sourceType     105  会议资料  110  监理月报  115  来往函件  120  旁站监理
     */
    public static void jumpToRoutineDetailActivity(Context context, String fileName, String filePrimaryKey, int sourceType) {
        try {
            Intent intent = new Intent(context, RoutineDetailActivity.class);
            // sourceType is stored as an int extra, so the detail screen must read it as an int;
            // the correspondence list passes RoutineType.WLWH here.
            intent.putExtra("sourcetype", sourceType);
            intent.putExtra("filename", fileName);
            // The key goes under "fileid", which jumpToRoutineAuditActivity also uses.
            intent.putExtra("fileid", filePrimaryKey);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToRoutineDetailActivity failed", e);
        }
    }


    /**
     * 相关业务审核
     */
    public static void jumpToRoutineAuditActivity(Context context, String fileId, int sourceType) {
        try {
            Intent intent = new Intent(context, RoutineAuditActivity.class);
            // Same "sourcetype" and "fileid" keys as the detail helper, so both screens read one
            // pair of extras.
            intent.putExtra("sourcetype", sourceType);
            intent.putExtra("fileid", fileId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToRoutineAuditActivity failed", e);
        }
    }


    /**
     * 安全日志 详情
     */
    public static void jumpToSafeLogDetailActivity(Context context, String workRecordId) {
        try {
            Intent intent = new Intent(context, SafeLogDetailActivity.class);
            // "spworkrecordid" is used only by this helper.
            intent.putExtra("spworkrecordid", workRecordId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RoutineJumpUtils", "jumpToSafeLogDetailActivity failed", e);
        }
    }



}
