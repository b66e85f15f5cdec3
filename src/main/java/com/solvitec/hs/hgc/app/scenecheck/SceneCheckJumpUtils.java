/*
 * Opens each scene-check screen from anywhere in the app. Every static method builds an explicit
 * Intent for one activity class, attaches the extras that screen reads, and calls startActivity on
 * the given Context. No state is kept between calls and nothing is returned, so callers cannot
 * tell whether the screen opened. Extra keys are plain string literals repeated here and in the
 * receiving activities, so a key renamed on one side silently gives the default value on the
 * other. Several keys are shared by more than one method, such as question_info, is_Edit and
 * select_part.
 */
package com.solvitec.hs.hgc.app.scenecheck;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.scenecheck.addbatech.SCAddBatechActivity;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara.SCSelectParaActivity;
import com.solvitec.hs.hgc.app.scenecheck.batechdetail.SCBatechDetailActivity;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.BatechListActivity;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.SCBatechListEntity;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.scenecheck.questiondetail.SCQuestionDetailActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.addqustion.SCAddQustionActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.changecompany.SCChangeCompanyActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.changecopy.SCChangeCopyActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.changetimelimit.SCChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.checkquestion.SCCheckQustionActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.close.SCCloseQuestionActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.delay.apply.SCDelayApplyActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.delay.audit.SCDelayAuditActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.finshwork.SCQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist.SCQuestionListActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding.SCSelectBuildingActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectcompany.SCSelectCompanyActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart.SCSelectPartActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectquestiondesc.SelectQuesitonDescActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit.SCSelectUnitActivity;
import com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime.SCShortTimeListActivity;
import com.solvitec.hs.hgc.app.scenecheck.selectcheckitem.SCSelectCheckItemActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 现场检查界面跳转工具
 */
public class SceneCheckJumpUtils {

    /**
     * 跳转至现场检查问题列表
     *
     * @param context 上下文
     */
    public static void jumpToSCQuestionListActivity(Context context) {
        // Any exception while building the intent or starting the activity is caught and logged,
        // so the caller cannot tell whether the screen opened. Every jump method here follows the
        // same rule.
        try {
            // No method here adds FLAG_ACTIVITY_NEW_TASK, so the Context passed in should be an
            // Activity. Starting an activity from a non-Activity context can throw, and the catch
            // below would only log it.
            Intent intent = new Intent(context, SCQuestionListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCQuestionListActivity failed", e);
        }
    }

    /**
     * 跳转至现场检查添加批次
     *
     * @param context 上下文
     */
    public static void jumpToSCAddBatechActivity(Context context) {
        try {
            // The add overload sends no extras, so SCAddBatechActivity reads is_Edit as false and
            // batech_info as null, shows the add title and starts the deadline at 7.
            Intent intent = new Intent(context, SCAddBatechActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCAddBatechActivity failed", e);
        }
    }

    /**
     * 跳转至现场检查添加批次(修改)
     *
     * @param context 上下文
     */
    public static void jumpToSCAddBatechActivity(Context context, SCBatechListEntity.ListBean info) {
        try {
            Intent intent = new Intent(context, SCAddBatechActivity.class);
            // The key is spelled "is_Edit" with a capital E, exactly as
            // SCAddBatechActivity.getData reads it. On that screen it switches the title to edit
            // mode and blocks the parameter picker.
            intent.putExtra("is_Edit", true);
            // The form reads this back with getSerializableExtra and casts it to ListBean. If info
            // is null, the form stays in edit mode but execute skips all pre-filling and falls
            // back to a deadline of 7.
            intent.putExtra("batech_info",info);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCAddBatechActivity failed", e);
        }
    }

    /**
     * 跳转至现场检查选择参数
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectParaActivity(Context context) {
        try {
            Intent intent = new Intent(context, SCSelectParaActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectParaActivity failed", e);
        }
    }

    /**
     * 跳转至现场检查批次列表
     *
     * @param context 上下文
     */
    public static void jumpToSCBatechListActivity(Context context, boolean isAddQuestion) {
        try {
            // The boolean is the only extra, and the batch list screen must read it under the
            // exact key is_add_question.
            Intent intent = new Intent(context, BatechListActivity.class);
            intent.putExtra("is_add_question", isAddQuestion);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCBatechListActivity failed", e);
        }
    }

    /**
     * 跳转至现场检查批次详情
     *
     * @param context 上下文
     */
    public static void jumpToSCBatechDetailActivity(Context context, SCBatechListEntity.ListBean batechInfo) {
        try {
            Intent intent = new Intent(context, SCBatechDetailActivity.class);
            // The same batech_info key and the same ListBean type are used for the edit form, so
            // one batch row can be handed to either screen.
            intent.putExtra("batech_info", batechInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCBatechDetailActivity failed", e);
        }
    }

    /**
     * 跳转至问题详情
     *
     * @param context    上下文
     * @param questionId 问题id
     */
    public static void jumpToSCQuestionDetailActivity(Context context, long questionId) {
        try {
            Intent intent = new Intent(context, SCQuestionDetailActivity.class);
            // This uses the long overload of putExtra, so the detail screen must read the value as
            // a long; a read with an int getter returns the default instead.
            intent.putExtra("question_id", questionId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCQuestionDetailActivity failed", e);
        }
    }

    /**
     * 跳转至新增问题
     *
     * @param context 上下文
     */
    public static void jumpToSCAddQuestioActivity(Context context) {
        try {
            // Without is_Edit or question_info the question form opens in add mode.
            Intent intent = new Intent(context, SCAddQustionActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCAddQuestioActivity failed", e);
        }
    }

    /**
     * 跳转至编辑问题
     *
     * @param context 上下文
     */
    public static void jumpToSCAddQuestioActivity(Context context, SCQuestionTab questionInfo) {
        try {

            Intent intent = new Intent(context, SCAddQustionActivity.class);
            // is_Edit here is the same literal as in the batch form, but it is read by a different
            // activity.
            intent.putExtra("is_Edit", true);
            // question_info carries the whole SCQuestionTab. The audit, finish-work, copy, close,
            // time-limit, company and delay screens below all receive the question under this same
            // key.
            intent.putExtra("question_info", questionInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCAddQuestioActivity failed", e);
        }
    }

    /**
     * 跳转至选择检查内容
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectCheckItemActivity(Context context, int paraId, int checkId) {
        try {
            // The signature takes paraId before checkId and both are int, so swapped arguments
            // compile without error. The order of the putExtra calls does not matter to the
            // receiver.
            Intent intent = new Intent(context, SCSelectCheckItemActivity.class);
            intent.putExtra("check_id", checkId);
            intent.putExtra("para_id", paraId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectCheckItemActivity failed", e);
        }
    }

    /**
     * 跳转至选择问题描述
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectQuestionDescActivity(Context context, int checkId) {
        try {
            // Only check_id is passed, under the same key the check-item screen uses, so a checkId
            // chosen there can be forwarded unchanged.
            Intent intent = new Intent(context, SelectQuesitonDescActivity.class);
            intent.putExtra("check_id", checkId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectQuestionDescActivity failed", e);
        }
    }

    /**
     * 跳转至选择问题相关单位
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectCompanyActivity(Context context) {
        try {
            // The company picker opens with no extras.
            Intent intent = new Intent(context, SCSelectCompanyActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectCompanyActivity failed", e);
        }
    }

    /**
     * 跳转至选择部位
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectBuildingActivity(Context context, int paraId, List<SCRoomTab> selectedList) {
        try {
            // para_id is the only scope value; the unit and part pickers below receive tab objects
            // instead.
            Intent intent = new Intent(context, SCSelectBuildingActivity.class);
            intent.putExtra("para_id", paraId);
            // List is not Serializable by type, so the cast is needed to pick the Serializable
            // overload. If the list's runtime class is not Serializable, the cast throws
            // ClassCastException, the catch logs it and the screen does not open. A null list
            // passes the cast unchanged.
            intent.putExtra("select_part", (Serializable) selectedList);

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectBuildingActivity failed", e);
        }
    }

    /**
     * 跳转至选择部位(按单元)
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectPartActivity(Context context, SCUnitTab unitId, List<SCRoomTab> selectedList) {
        try {
            Intent intent = new Intent(context, SCSelectPartActivity.class);
            // Despite the key name unit_id, the whole SCUnitTab object is sent, and the receiver
            // must read it as that object.
            intent.putExtra("unit_id", unitId);
            // All three part pickers use select_part, so a selection made so far can be passed
            // from the building step to the unit step to the part step under one name.
            intent.putExtra("select_part", (Serializable) selectedList);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectPartActivity failed", e);
        }
    }

    /**
     * 跳转至选择部位(单元)
     *
     * @param context 上下文
     */
    public static void jumpToSCSelectUnitActivity(Context context, SCBuildingTab buildingId, List<SCRoomTab> selectedList) {
        try {
            Intent intent = new Intent(context, SCSelectUnitActivity.class);
            // building_id likewise carries the whole SCBuildingTab object.
            intent.putExtra("building_id", buildingId);
            intent.putExtra("select_part", (Serializable) selectedList);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCSelectUnitActivity failed", e);
        }
    }

    /**
     * 跳转至问题审核
     *
     * @param context 上下文
     */
    public static void jumpToSCQuestionAuditActivity(Context context, SCQuestionTab question) {
        try {
            // The audit jump opens SCCheckQustionActivity, which reads the question from
            // question_info.
            Intent intent = new Intent(context, SCCheckQustionActivity.class);
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCQuestionAuditActivity failed", e);
        }
    }

    /**
     * 跳转至问题完成整改
     *
     * @param context 上下文
     */
    public static void jumpToSCQuestionFinshWorkActivity(Context context, SCQuestionTab question) {
        try {
            Intent intent = new Intent(context, SCQuestionFinshWorkActivity.class);
            // This passes the same question_info extra as the audit jump; only the target activity
            // differs.
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCQuestionFinshWorkActivity failed", e);
        }
    }

    /**
     * 跳转至问题抄送
     *
     * @param context 上下文
     */
    public static void jumpToSCChangeCopyActivity(Context context, SCQuestionTab question, SelectUserEnum type) {
        try {
            Intent intent = new Intent(context, SCChangeCopyActivity.class);
            intent.putExtra("question_info", question);
            // SelectUserEnum is an enum and therefore Serializable, so the receiver gets it back
            // with getSerializableExtra and a cast. Its camel-case key differs in style from the
            // other keys here.
            intent.putExtra("selectUserEnum", type);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCChangeCopyActivity failed", e);
        }
    }

    /**
     * 跳转至问题闭合
     *
     * @param context 上下文
     */
    public static void jumpToSCCloseActivity(Context context, SCQuestionTab question) {
        try {
            Intent intent = new Intent(context, SCCloseQuestionActivity.class);
            // The close screen also reads only question_info.
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCCloseActivity failed", e);
        }
    }

    /**
     * 跳转至短时限问题列表
     *
     * @param context 上下文
     */
    public static void jumpToSCQustionShortTimeActivity(Context context) {
        try {
            // The short time-limit list opens with no extras.
            Intent intent = new Intent(context, SCShortTimeListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCQustionShortTimeActivity failed", e);
        }
    }

    /**
     * 跳转时效期限变更
     *
     * @param context 上下文
     */
    public static void jumpToSCChangeTimeLimitActivity(Context context, SCQuestionTab question) {
        try {
            Intent intent = new Intent(context, SCChangeTimeLimitActivity.class);
            // This follows the same question_info pattern as the other single-question screens.
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCChangeTimeLimitActivity failed", e);
        }
    }

    /**
     * 跳转质量问题责任单位变更
     *
     * @param context 上下文
     */
    public static void jumpToSCChangeCompanyActivity(Context context, SCQuestionTab question) {
        try {
            // The company-change screen receives the same SCQuestionTab under question_info.
            Intent intent = new Intent(context, SCChangeCompanyActivity.class);
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCChangeCompanyActivity failed", e);
        }
    }

    /**
     * 跳转问题延期申请
     *
     * @param context 上下文
     */
    public static void jumpToSCDelayApplyActivity(Context context, SCQuestionTab question) {
        try {
            // The delay application gets the question under question_info.
            Intent intent = new Intent(context, SCDelayApplyActivity.class);
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCDelayApplyActivity failed", e);
        }
    }

    /**
     * 跳转问题延期审核
     *
     * @param context 上下文
     */
    public static void jumpToSCDelayAuditActivity(Context context, SCQuestionTab question) {
        try {
            // The delay audit reads the same key as the delay application, so one SCQuestionTab
            // can feed both screens.
            Intent intent = new Intent(context, SCDelayAuditActivity.class);
            intent.putExtra("question_info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SceneCheckJumpUtils", "jumpToSCDelayAuditActivity failed", e);
        }
    }
}
