/*
 * Static launchers for the show-plan screens. Each one builds an explicit Intent for one activity
 * class, copies its arguments into string-keyed extras and starts it from the given context. The
 * receivers read the same key strings, as the apply screen does with model_id and model_img. A
 * renamed key here therefore reaches the other side as a default value, not an error. None of the
 * launchers return a result or wait for the started screen.
 */
package com.solvitec.hs.hgc.app.showplan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.showplan.apply.ShowPlanApplyActivity;
import com.solvitec.hs.hgc.app.showplan.audit.ShowPlanAuditActivity;
import com.solvitec.hs.hgc.app.showplan.detail.ShowPlanDetailActivity;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailInfo;
import com.solvitec.hs.hgc.app.showplan.detail.questiondetail.QuestionDetailActivity;
import com.solvitec.hs.hgc.app.showplan.detail.questionoperate.QuestionOperateActivity;
import com.solvitec.hs.hgc.app.showplan.detail.registerquestion.RegisterQuestionActivity;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanListActivity;
import com.solvitec.hs.hgc.app.showplan.selectplan.ShowSelectPlanActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no state and every method is static and independent, so callers may use them in any order.
 */
public class ShowPlanJumpUtils {

    /**跳转样板列表界面*/
    public static void jumpToShowPlanListActivity(Context context, String projectId) {
        // Every launcher catches and logs any exception from building or starting the intent, so a
        // failed launch leaves the caller on the current screen with no message.
        try {
            // If the Context is not an Activity, startActivity can throw unless
            // FLAG_ACTIVITY_NEW_TASK is set. No launcher here sets it, so such a call ends in the
            // catch block.
            Intent intent = new Intent(context, ShowPlanListActivity.class);
            intent.putExtra("project_id", projectId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToShowPlanListActivity failed", e);
        }
    }

    /**样板详情界面*/
    public static void jumpToShowPlanDetailActivity(Context context, int modelId) {
        try {
            Intent intent = new Intent(context, ShowPlanDetailActivity.class);
            // Stored as an int extra, so the receiver must read it with getIntExtra; reading it
            // with a different getter gives that getter's default instead of this id.
            intent.putExtra("model_id", modelId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToShowPlanDetailActivity failed", e);
        }
    }

    /**申请跳转*/
    public static void jumpToShowPlanApplyActivity(Context context, int modelId, List<ShowPlanDetailInfo.BasicInfoBean.ModelChecksBean> list) {
        try {
            Intent intent = new Intent(context, ShowPlanApplyActivity.class);
            // ShowPlanActivity's apply screen reads this with getIntExtra defaulting to 0 and
            // returns false from getData when it is 0, so callers must pass a nonzero id.
            intent.putExtra("model_id", modelId);
            // The cast throws if the list is not Serializable, and that exception is logged, so
            // the screen does not open. A null list is stored as a null extra.
            intent.putExtra("model_img", (Serializable) list);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToShowPlanApplyActivity failed", e);
        }
    }

    /**样板申请审核*/
    public static void jumpToShowPlanAuditActivity(Context context, int modelId) {
        try {
            Intent intent = new Intent(context, ShowPlanAuditActivity.class);
            intent.putExtra("model_id", modelId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToShowPlanAuditActivity failed", e);
        }
    }

    /**选择模板界面跳转*/
    public static void jumpToShowSelectPlanActivity(Context context) {
        try {
            // Carries no extras, so the select screen gets nothing from the caller.
            Intent intent = new Intent(context, ShowSelectPlanActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToShowSelectPlanActivity failed", e);
        }
    }

    /**样板登记界面跳转*/
    public static void jumpToRegisterQuestionActivity(Context context, ShowPlanDetailInfo.BasicInfoBean info, int modelId) {
        try {
            Intent intent = new Intent(context, RegisterQuestionActivity.class);
            // Which putExtra overload is chosen depends on the declared type of BasicInfoBean.
            intent.putExtra("plan_info", info);
            intent.putExtra("model_id", modelId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToRegisterQuestionActivity failed", e);
        }
    }

    /**整改详情跳转*/
    public static void jumpToQuestionDetailActivity(Context context, int questionId) {
        try {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("question_order_id", questionId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToQuestionDetailActivity failed", e);
        }
    }

    /**整改业务界面跳转*/
    public static void jumpToQuestionOperateActivity(Context context, int questionId, int oprateCode) {
        try {
            Intent intent = new Intent(context, QuestionOperateActivity.class);
            intent.putExtra("question_order_id", questionId);
            // The key is spelled oprate_code and the receiver must use exactly that spelling; what
            // the number means is left to QuestionOperateActivity.
            intent.putExtra("oprate_code", oprateCode);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ShowPlanJumpUtils", "jumpToQuestionOperateActivity failed", e);
        }
    }

}
