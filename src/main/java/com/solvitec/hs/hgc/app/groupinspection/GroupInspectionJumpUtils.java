/*
 * Launches the group-inspection screens through static helpers that share no state and need no
 * particular call order. Each helper names its target activity class, copies its arguments into
 * extras under fixed string keys, and calls startActivity on the given context inside a try block
 * whose catch only logs. Two helpers, for adding a question and for opening a check-item list,
 * choose the target class at run time by comparing a template-type code against the codes of
 * GITemplateTypeEnum in a fixed order. Several keys, such as template_id, batch_id and
 * Question_Info, are filled by many helpers, and some helpers store an argument under a key whose
 * name differs from the parameter name.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.GIAddBatchActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch.GIConfigBatchActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.configbatch.GIConfigEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.modifyproject.GIModifyProjectActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor.GISelectContractorActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selectproject.GISelectProjectActivity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate.GISelectTemplateActivity;
import com.solvitec.hs.hgc.app.groupinspection.appeal.audit.GIAppealAuditActivity;
import com.solvitec.hs.hgc.app.groupinspection.appeal.detail.GIAppealDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.appeal.list.GIAppealListActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify.GIBatchCheckQualifyActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchdetail.GIBatchDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchlist.GIBatchListActivity;
import com.solvitec.hs.hgc.app.groupinspection.batchnotjoin.GIBatchNotJoinActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemdetail.GICheckItemDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail.GICheckItemDirDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.aqsc.GIAQSCActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.gcfx.GIGCFXActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfdq.GIJFDQActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfxm.GIJFXMActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jlgl.GIJLGLActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.pgjf.GIPGJFActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.wmsg.GIWMSGActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zbgl.GIZBGLActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zlfx.GIZLFXActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkqualify.GICheckQualifyActivity;
import com.solvitec.hs.hgc.app.groupinspection.checkscorelevel.GIScoreLevelListActivity;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAddBatchParam;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBuildingTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;
import com.solvitec.hs.hgc.app.groupinspection.list.GroupInspectionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.aqsc.GIAQSCAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.gcfx.GIGCFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfdq.GIJFDQAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfxm.GIJFXMAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jlgl.GIJLGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.pgjf.GIPGJFAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.extra.GIWMSGExtraAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.wmsg.template.GIWMSGTemplateAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zbgl.GIZBGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.addquestion.zlfx.GIZLFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.appeal.GIQuestionAppealActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.changecopy.GIChangeCopyActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.changetimelimit.GIChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.checkquestion.GICheckQustionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.close.GICloseQuestionActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.finshwork.GIQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.noticelist.GIQuestionNoticeListActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.noticework.GINoticeWorkActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.questiondetail.GIQuestionDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQuestionListActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding.GISelectBuildingActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectpart.GISelectPartActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc.GISelectQuesitonDescActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectscorelevel.GISelectScoreLevelActivity;
import com.solvitec.hs.hgc.app.groupinspection.question.selectunit.GISelectUnitActivity;
import com.solvitec.hs.hgc.app.groupinspection.templatedetail.GITemplateDetailActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import java.io.Serializable;
import java.util.List;

/**
 * Static launch helpers for the group-inspection screens. Each one builds an explicit Intent,
 * fills its extras and starts the screen. Any exception is caught and logged, so a failed launch
 * returns with no feedback to the caller. The extra keys are string literals that the target
 * screens read back, so renaming one here breaks that screen's lookup.
 */
public class GroupInspectionJumpUtils {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here or in any helper. A context that is not an Activity
     * may therefore make startActivity throw, and the catch turns that into a logged no-op.
     */
    public static void jumpToGroupInspectionActivity(Context context, String moduleName) {
        // moduleName goes under module_name. jumpToGICheckItemListActivity fills the same key from
        // its batchType argument.
        try {
            Intent intent = new Intent(context, GroupInspectionActivity.class);
            intent.putExtra("module_name", moduleName);
            context.startActivity(intent);
        } catch (Exception e) {
            // Only Exception is caught. An Error thrown during the launch still propagates to the
            // caller.
            Log.e("GroupInspectionJumpUtils", "jumpToGroupInspectionActivity failed", e);
        }
    }

    /**
     * Carries the batch object together with an edit flag. is_edit is stored as a boolean extra,
     * and jumpToGIAddQuestionActivity uses the same key for a different screen.
     */
    public static void jumpToGIAddBatchActivity(Context context, GIBatchTab data, boolean isEdit) {
        try {
            Intent intent = new Intent(context, GIAddBatchActivity.class);
            // A null batch is not rejected here. It is stored as a null value under batch_info.
            intent.putExtra("batch_info", data);
            intent.putExtra("is_edit", isEdit);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIAddBatchActivity failed", e);
        }
    }

    /**
     * The list is cast to Serializable before it is stored. A list implementation that is not
     * Serializable throws ClassCastException, and the catch logs it, so nothing opens. An
     * ArrayList passes the cast, and null passes it too.
     */
    public static void jumpToGISelectProjectActivity(Context context, List<String> selectedProject) {
        try {
            Intent intent = new Intent(context, GISelectProjectActivity.class);
            intent.putExtra("selected_project", (Serializable) selectedProject);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectProjectActivity failed", e);
        }
    }

    /**
     * Passes one contractor string under selected_contractor, the same key that
     * jumpToGIConfigBatchActivity fills from its own selectedContractor argument.
     */
    public static void jumpToGIContractorActivity(Context context, String selectedContractor) {
        try {
            Intent intent = new Intent(context, GISelectContractorActivity.class);
            intent.putExtra("selected_contractor", selectedContractor);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIContractorActivity failed", e);
        }
    }

    /**
     * The template list is cast to Serializable as in jumpToGISelectProjectActivity. If an element
     * cannot be serialized, startActivity throws while the Intent is written out, and the catch
     * absorbs that too.
     */
    public static void jumpToGISelectTemplateActivity(Context context, List<GIAddBatchParam.TemplateBean> selectedTemplate) {
        try {
            Intent intent = new Intent(context, GISelectTemplateActivity.class);
            intent.putExtra("selected_template", (Serializable) selectedTemplate);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectTemplateActivity failed", e);
        }
    }

    /**
     * isConfigPersion is stored under is_config_person, a key spelled differently from the
     * parameter. The list cast follows the same rule as the other list helpers.
     */
    public static void jumpToGIConfigBatchActivity(Context context, List<GIConfigEntity> configBatch, boolean isConfigPersion, String selectedContractor) {
        try {
            Intent intent = new Intent(context, GIConfigBatchActivity.class);
            intent.putExtra("config_batch", (Serializable) configBatch);
            intent.putExtra("is_config_person", isConfigPersion);
            intent.putExtra("selected_contractor", selectedContractor);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIConfigBatchActivity failed", e);
        }
    }

    /**
     * Only the context is needed, so this Intent carries no extras at all.
     */
    public static void jumpToGIBatchListActivity(Context context) {
        try {
            Intent intent = new Intent(context, GIBatchListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIBatchListActivity failed", e);
        }
    }

    /**
     * Only the batch id string is passed. A null id is stored as a null string extra and is not
     * checked here.
     */
    public static void jumpToGIBatchDetailActivity(Context context, String batchId) {
        try {
            Intent intent = new Intent(context, GIBatchDetailActivity.class);
            intent.putExtra("batch_id", batchId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIBatchDetailActivity failed", e);
        }
    }

    /**
     * Reuses the selected_project key from jumpToGISelectProjectActivity, but the list here holds
     * GIBatchTab.BusProjectListBean objects instead of strings. The element type under this key
     * therefore depends on which helper sent it.
     */
    public static void jumpToGIModifyProjectActivity(Context context, List<GIBatchTab.BusProjectListBean> selectedProject) {
        try {
            Intent intent = new Intent(context, GIModifyProjectActivity.class);
            intent.putExtra("selected_project", (Serializable) selectedProject);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIModifyProjectActivity failed", e);
        }
    }

    /**
     * The parameter named batchId is stored under template_id, not batch_id, so a caller that
     * passes a batch id delivers it as template_id.
     */
    public static void jumpToGITemplateDetailActivity(Context context, String templateType, String batchId) {
        try {
            Intent intent = new Intent(context, GITemplateDetailActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("template_id", batchId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGITemplateDetailActivity failed", e);
        }
    }

    /**
     * Sends one GICheckItemListBean.ListBean entry under checkitemdir_info, a key that no other
     * helper here sets.
     */
    public static void jumpToGICheckItemDirDetailActivity(Context context, GICheckItemListBean.ListBean data) {
        try {
            Intent intent = new Intent(context, GICheckItemDirDetailActivity.class);
            intent.putExtra("checkitemdir_info", data);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGICheckItemDirDetailActivity failed", e);
        }
    }

    /**
     * Pairs the template type with a single check-item id under checkitem_id. The score-level,
     * notice-list, question-description, score-level-select and add-question helpers use the same
     * key.
     */
    public static void jumpToGICheckItemDetailActivity(Context context, String templateType, String checkItemId) {
        try {
            Intent intent = new Intent(context, GICheckItemDetailActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("checkitem_id", checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGICheckItemDetailActivity failed", e);
        }
    }

    /**
     * Sends many ids as a Serializable list under checkitem_ids (plural), unlike the single
     * checkitem_id key that other helpers use. checkQualifyType travels as an int extra under
     * check_qualify_code, and this method accepts any int without checking its range.
     */
    public static void jumpToGICheckQualifyActivity(Context context, String templateType, List<String> checkItemIds, int checkQualifyType) {
        try {
            Intent intent = new Intent(context, GICheckQualifyActivity.class);
            intent.putExtra("checkitem_ids", (Serializable) checkItemIds);
            intent.putExtra("template_type", templateType);
            intent.putExtra("check_qualify_code", checkQualifyType);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGICheckQualifyActivity failed", e);
        }
    }

    /**
     * Passes only the check-item id, under the shared checkitem_id key.
     */
    public static void jumpToGIScoreLevelListActivity(Context context, String checkItemId) {
        try {
            Intent intent = new Intent(context, GIScoreLevelListActivity.class);
            intent.putExtra("checkitem_id", checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIScoreLevelListActivity failed", e);
        }
    }

    /**
     * Argument names and keys do not match here. questionId goes under template_id and checkItemId
     * goes under batch_id, so callers must order their arguments by those keys, not by the
     * parameter names.
     */
    public static void jumpToGIQuestionListActivity(Context context, String templateType, String questionId, String checkItemId) {
        try {
            Intent intent = new Intent(context, GIQuestionListActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("template_id", questionId);
            intent.putExtra("batch_id", checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIQuestionListActivity failed", e);
        }
    }

    /**
     * isTodo is stored as a boolean under from_todo. The question id is the only other extra.
     */
    public static void jumpToGIQuestionDetailActivity(Context context, String questionId, boolean isTodo) {
        try {
            Intent intent = new Intent(context, GIQuestionDetailActivity.class);
            intent.putExtra("question_id", questionId);
            intent.putExtra("from_todo", isTodo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIQuestionDetailActivity failed", e);
        }
    }

    /**
     * Question_Info is a case-sensitive key that several question helpers share. Here it holds one
     * GIQuestionTab object.
     */
    public static void jumpToGICheckQustionActivity(Context context, GIQuestionTab question) {
        try {
            Intent intent = new Intent(context, GICheckQustionActivity.class);
            intent.putExtra("Question_Info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGICheckQustionActivity failed", e);
        }
    }

    /**
     * Adds the SelectUserEnum value under select_user_enum next to the question, so the target
     * gets both values from one Intent.
     */
    public static void jumpToGIChangeCopyActivity(Context context, GIQuestionTab question, SelectUserEnum selectUserEnum) {
        try {
            Intent intent = new Intent(context, GIChangeCopyActivity.class);
            intent.putExtra("Question_Info", question);
            intent.putExtra("select_user_enum", selectUserEnum);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIChangeCopyActivity failed", e);
        }
    }

    /**
     * Same single Question_Info extra as jumpToGICheckQustionActivity; only the target class
     * differs.
     */
    public static void jumpToGIChangeTimeLimitActivity(Context context, GIQuestionTab question) {
        try {
            Intent intent = new Intent(context, GIChangeTimeLimitActivity.class);
            intent.putExtra("Question_Info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIChangeTimeLimitActivity failed", e);
        }
    }

    /**
     * Again, only the question object is passed, under Question_Info.
     */
    public static void jumpToGIQuestionFinshWorkActivity(Context context, GIQuestionTab question) {
        try {
            Intent intent = new Intent(context, GIQuestionFinshWorkActivity.class);
            intent.putExtra("Question_Info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIQuestionFinshWorkActivity failed", e);
        }
    }

    /**
     * Follows the single-question pattern. A null question is stored as a null Question_Info value
     * and is not checked.
     */
    public static void jumpToGICloseQuestionActivity(Context context, GIQuestionTab question) {
        try {
            Intent intent = new Intent(context, GICloseQuestionActivity.class);
            intent.putExtra("Question_Info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGICloseQuestionActivity failed", e);
        }
    }

    /**
     * Starts the appeal form with just the question under Question_Info. The appeal audit helper
     * below adds a separate Appeal_Info key.
     */
    public static void jumpToGIQuestionAppealActivity(Context context, GIQuestionTab question) {
        try {
            Intent intent = new Intent(context, GIQuestionAppealActivity.class);
            intent.putExtra("Question_Info", question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIQuestionAppealActivity failed", e);
        }
    }

    /**
     * The signature takes the check-item id before the template type, the reverse of most helpers,
     * but both values still go under their usual keys.
     */
    public static void jumpToGIQuestionNoticeListActivity(Context context, String checkItemId, String templateType) {
        try {
            Intent intent = new Intent(context, GIQuestionNoticeListActivity.class);
            intent.putExtra("checkitem_id", checkItemId);
            intent.putExtra("template_type", templateType);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIQuestionNoticeListActivity failed", e);
        }
    }

    /**
     * Here Question_Info holds a whole list, cast to Serializable, instead of the single
     * GIQuestionTab that the other helpers store under the same key. A list that is not
     * Serializable turns the launch into a logged no-op.
     */
    public static void jumpToGINoticeWorkActivity(Context context, List<GIQuestionTab> question) {
        try {
            Intent intent = new Intent(context, GINoticeWorkActivity.class);
            intent.putExtra("Question_Info", (Serializable) question);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGINoticeWorkActivity failed", e);
        }
    }

    /**
     * Despite the key name building_id, the value is the full GIBuildingTab object, not an id
     * string.
     */
    public static void jumpToGISelectUnitActivity(Context context, GIBuildingTab buildingId) {
        try {
            Intent intent = new Intent(context, GISelectUnitActivity.class);
            intent.putExtra("building_id", buildingId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectUnitActivity failed", e);
        }
    }

    /**
     * The building picker is started without any extras.
     */
    public static void jumpToGISelectBuildingActivity(Context context) {
        try {
            Intent intent = new Intent(context, GISelectBuildingActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectBuildingActivity failed", e);
        }
    }

    /**
     * Follows the unit-picker pattern: the whole GIUnitTab object goes under unit_id, not a plain
     * id.
     */
    public static void jumpToGISelectPartActivity(Context context, GIUnitTab unitId) {
        try {
            Intent intent = new Intent(context, GISelectPartActivity.class);
            intent.putExtra("unit_id", unitId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectPartActivity failed", e);
        }
    }

    /**
     * selectIds is cast to Serializable like the other lists. A list that is not Serializable
     * makes the call a logged no-op.
     */
    public static void jumpToGISelectQuesitonDescActivity(Context context, String checkItem, boolean isSingle, List<String> selectIds) {
        // isSingle is stored as a boolean under is_single, alongside the check item and the
        // current selection list.
        try {
            Intent intent = new Intent(context, GISelectQuesitonDescActivity.class);
            intent.putExtra("checkitem_id", checkItem);
            intent.putExtra("is_single", isSingle);
            intent.putExtra("select_ids", (Serializable) selectIds);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectQuesitonDescActivity failed", e);
        }
    }

    /**
     * The current score-level id goes under score_level_id next to the check item. A null level is
     * stored as a null string extra.
     */
    public static void jumpToGISelectScoreLevelActivity(Context context, String checkItem, String scorelevel) {
        try {
            Intent intent = new Intent(context, GISelectScoreLevelActivity.class);
            intent.putExtra("checkitem_id", checkItem);
            intent.putExtra("score_level_id", scorelevel);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGISelectScoreLevelActivity failed", e);
        }
    }

    /**
     * Picks one of several add-question screens from templateType. The comparisons run from top to
     * bottom and the first match wins, so the order of the branches decides the result only if two
     * enum codes are equal.
     */
    public static void jumpToGIAddQuestionActivity(Context context, String checkItemId, String templateType, boolean isEdit, GIQuestionTab questionInfo, boolean isAllotCustom) {
        try {
            // No component is set yet. If templateType matches none of the codes, the Intent names
            // no activity and has no action. startActivity then throws ActivityNotFoundException,
            // the catch logs it, and nothing opens.
            Intent intent = new Intent();
            // For example, if templateType equals GITemplateTypeEnum.WMSG.getCode() and
            // isAllotCustom is false, the first two checks fail, the third matches, and the Intent
            // targets GIWMSGTemplateAddQuestionActivity.
            if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.ZLFXJC.getCode())) {
                intent.setClass(context, GIZLFXAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.AQSCJC.getCode())) {
                intent.setClass(context, GIAQSCAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.WMSG.getCode())) {
                // isAllotCustom is read only in this branch: true selects
                // GIWMSGExtraAddQuestionActivity and false selects
                // GIWMSGTemplateAddQuestionActivity. Every other code ignores it.
                intent.setClass(context, isAllotCustom ? GIWMSGExtraAddQuestionActivity.class : GIWMSGTemplateAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.ZBGLXW.getCode())) {
                intent.setClass(context, GIZBGLAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.JLGLXW.getCode())) {
                intent.setClass(context, GIJLGLAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.JFXMGL.getCode())) {
                intent.setClass(context, GIJFXMAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.JFDQGL.getCode())) {
                intent.setClass(context, GIJFDQAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.GCFXJC.getCode())) {
                intent.setClass(context, GIGCFXAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.PGJF.getCode())) {
                intent.setClass(context, GIPGJFAddQuestionActivity.class);
            }
            // These extras are written after the branch chain, whatever class was chosen, so every
            // add-question screen receives the same four keys. A null questionInfo is stored as a
            // null Question_Info value.
            intent.putExtra("template_type", templateType);
            intent.putExtra("checkitem_id", checkItemId);
            intent.putExtra("is_edit", isEdit);
            intent.putExtra("Question_Info", questionInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIAddQuestionActivity failed", e);
        }
    }

    /**
     * Uses the same codes in the same order as jumpToGIAddQuestionActivity, but WMSG maps to a
     * single screen here and no extra flag affects the choice.
     */
    public static void jumpToGICheckItemListActivity(Context context, String checkItemIds, String selectIds, String templateType, String batchType) {
        try {
            // If no code matches, no class is set, and the launch fails with only a log entry as
            // described in jumpToGIAddQuestionActivity.
            Intent intent = new Intent();
            if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.ZLFXJC.getCode())) {
                intent.setClass(context, GIZLFXActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.AQSCJC.getCode())) {
                intent.setClass(context, GIAQSCActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.WMSG.getCode())) {
                intent.setClass(context, GIWMSGActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.ZBGLXW.getCode())) {
                intent.setClass(context, GIZBGLActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.JLGLXW.getCode())) {
                intent.setClass(context, GIJLGLActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.JFXMGL.getCode())) {
                intent.setClass(context, GIJFXMActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.JFDQGL.getCode())) {
                intent.setClass(context, GIJFDQActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.GCFXJC.getCode())) {
                intent.setClass(context, GIGCFXActivity.class);
            } else if (StringUtils.equalsStr(templateType, GITemplateTypeEnum.PGJF.getCode())) {
                intent.setClass(context, GIPGJFActivity.class);
            }
            // Parameter names and keys differ: checkItemIds goes under batch_id, selectIds under
            // template_id, and batchType under module_name, the key that
            // jumpToGroupInspectionActivity fills from moduleName.
            intent.putExtra("batch_id", checkItemIds);
            intent.putExtra("template_id", selectIds);
            intent.putExtra("template_type", templateType);
            intent.putExtra("module_name", batchType);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGICheckItemListActivity failed", e);
        }
    }

    /**
     * Uses the same three keys as jumpToGIQuestionListActivity, but with the last two arguments
     * swapped: here questionId goes under batch_id and checkItemId under template_id. Callers
     * moving between the two helpers cannot reuse the same argument order.
     */
    public static void jumpToGIAppealListActivity(Context context, String templateType, String questionId, String checkItemId) {
        try {
            Intent intent = new Intent(context, GIAppealListActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("batch_id", questionId);
            intent.putExtra("template_id", checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIAppealListActivity failed", e);
        }
    }

    /**
     * appealQustionId goes under question_id, the same key that jumpToGIQuestionDetailActivity
     * uses for its question id, together with the template type.
     */
    public static void jumpToGIAppealDetailActivity(Context context, String templateType, String appealQustionId) {
        try {
            Intent intent = new Intent(context, GIAppealDetailActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("question_id", appealQustionId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIAppealDetailActivity failed", e);
        }
    }

    /**
     * Sends both the question and its appeal, under Question_Info and Appeal_Info. No other helper
     * here sets Appeal_Info.
     */
    public static void jumpToGIAppealAuditActivity(Context context, String templateType, GIQuestionTab question, GIQuestionAppealTab appeal) {
        try {
            Intent intent = new Intent(context, GIAppealAuditActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("Question_Info", question);
            intent.putExtra("Appeal_Info", appeal);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIAppealAuditActivity failed", e);
        }
    }

    /**
     * checkItemId goes under batch_id and templateId under template_id, the same pairing that
     * jumpToGIBatchNotJoinActivity uses.
     */
    public static void jumpToGIBatchCheckQualifyActivity(Context context, String templateType, String checkItemId, String templateId) {
        try {
            Intent intent = new Intent(context, GIBatchCheckQualifyActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("batch_id", checkItemId);
            intent.putExtra("template_id", templateId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIBatchCheckQualifyActivity failed", e);
        }
    }

    /**
     * batchId goes under batch_id and the argument named checkItemId under template_id, so the
     * value a caller passes last becomes the template id.
     */
    public static void jumpToGIBatchNotJoinActivity(Context context, String templateType, String batchId, String checkItemId) {
        try {
            Intent intent = new Intent(context, GIBatchNotJoinActivity.class);
            intent.putExtra("template_type", templateType);
            intent.putExtra("batch_id", batchId);
            intent.putExtra("template_id", checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("GroupInspectionJumpUtils", "jumpToGIBatchNotJoinActivity failed", e);
        }
    }
}
