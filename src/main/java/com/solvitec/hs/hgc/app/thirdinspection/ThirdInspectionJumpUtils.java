/*
 * Opens the screens of the third-party inspection flow. Each static method builds an explicit
 * Intent for one target activity, copies its arguments into extras under fixed string keys, and
 * starts it from the given Context. The class holds no state and its methods never call one
 * another, so the order of screens is left entirely to the callers. Two methods,
 * jumpToTIAddQuestionActivity and jumpToTICheckItemListActivity, pick their target at run time by
 * matching a template code against TITemplateTypeEnum codes. Every method wraps its work in a try
 * block that catches Exception and logs it under one tag, so a failed launch never reaches the
 * caller as an exception.
 */
package com.solvitec.hs.hgc.app.thirdinspection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.TIAddBatchActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch.TIConfigBatchActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch.TIConfigEntity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject.TIModifyProjectActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor.TISelectContractorActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectproject.TISelectProjectActivity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate.TISelectTemplateActivity;
import com.solvitec.hs.hgc.app.thirdinspection.appeal.audit.TIAppealAuditActivity;
import com.solvitec.hs.hgc.app.thirdinspection.appeal.detail.TIAppealDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.appeal.list.TIAppealListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify.TIBatchCheckQualifyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchdetail.TIBatchDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchlist.TIBatchListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.batchnotjoin.TIBatchNotJoinActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail.TICheckItemDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail.TICheckItemDirDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.aqsc.TIAQSCActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.gcfx.TIGCFXActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfdq.TIJFDQActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfxm.TIJFXMActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jlgl.TIJLGLActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.pgjf.TIPGJFActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.wmsg.TIWMSGActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zbgl.TIZBGLActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx.TIZLFXActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkqualify.TICheckQualifyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel.TIScoreLevelListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAddBatchParam;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBuildingTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.aqsc.TIAQSCAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.gcfx.TIGCFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfdq.TIJFDQAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfxm.TIJFXMAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jlgl.TIJLGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.pgjf.TIPGJFAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.extra.TIWMSGExtraAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.template.TIWMSGTemplateAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zbgl.TIZBGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zlfx.TIZLFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.appeal.TIQuestionAppealActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.changecopy.TIChangeCopyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.changetimelimit.TIChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.checkquestion.TICheckQustionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.close.TICloseQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.finshwork.TIQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.noticelist.TIQuestionNoticeListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.noticework.TINoticeWorkActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.questiondetail.TIQuestionDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQuestionListActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.selectbuilding.TISelectBuildingActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.selectpart.TISelectPartActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.selectquestiondesc.TISelectQuesitonDescActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.selectscorelevel.TISelectScoreLevelActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.selectunit.TISelectUnitActivity;
import com.solvitec.hs.hgc.app.thirdinspection.templatedetail.TITemplateDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 第三方检查 - 页面跳转
 */
public class ThirdInspectionJumpUtils {
    /**
     * 跳转到第三方检查
     */
    public static void jumpToThirdInspectionActivity(Context context, String module_name) {
        // Every jump here follows one pattern: build an explicit Intent, attach extras, start it,
        // and catch and log any exception. A failed jump shows nothing and returns normally, so
        // callers get no signal either way.
        try {
            // The target class is named directly, so Android resolves no intent filter and only
            // this one activity can open.
            Intent intent = new Intent(context, ThirdInspectionActivity.class);
            // A null module_name is stored as null, so the reader sees null under this key rather
            // than a missing entry.
            intent.putExtra("module_name", module_name);
            // No FLAG_ACTIVITY_NEW_TASK is set, so context is expected to be an Activity. Starting
            // from an application or service context can throw, and the catch logs it.
            context.startActivity(intent);
        } catch (Exception e) {
            // Passing the throwable as the third argument makes logcat record its stack trace.
            // Only Exception is caught, so an Error thrown during the launch still propagates to
            // the caller.
            Log.e("ThirdInspectionJumpUtils", "jumpToThirdInspectionActivity failed", e);
        }
    }

    /**
     * 跳转到新增检查批次
     *
     * @param batch 批次
     */
    public static void jumpToTIAddBatchActivity(Context context, TIBatchTab batch, boolean is_edit) {
        try {
            Intent intent = new Intent(context, TIAddBatchActivity.class);
            // The batch object is stored whole under batch_info. Which putExtra overload is chosen
            // follows how TIBatchTab is declared, and the reader has to fetch it back with the
            // matching getter.
            intent.putExtra("batch_info", batch);
            // is_edit is written as a primitive boolean, so the key is always present in the
            // extras, false included.
            intent.putExtra("is_edit", is_edit);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIAddBatchActivity failed", e);
        }
    }

    /**
     * 跳转到选择项目
     */
    public static void jumpToTISelectProjectActivity(Context context, List<String> selected_project) {
        try {
            // The launch uses startActivity, not startActivityForResult, so this call gives the
            // caller no onActivityResult callback carrying the projects picked on the target
            // screen.
            Intent intent = new Intent(context, TISelectProjectActivity.class);
            // The cast selects the Serializable overload of putExtra, because the List interface
            // itself is not Serializable. It compiles for any List, but a non-serializable
            // implementation throws ClassCastException at run time, and the catch turns that into
            // a logged no-op. A null list passes the cast.
            intent.putExtra("selected_project", (Serializable) selected_project);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectProjectActivity failed", e);
        }
    }

    /**
     * 跳转到选择承包商
     */
    public static void jumpToTIContractorActivity(Context context, String selected_contractor) {
        try {
            Intent intent = new Intent(context, TISelectContractorActivity.class);
            // The current contractor choice travels as a single String, which may be null. Like
            // the other picker jumps, this method returns nothing of what is picked.
            intent.putExtra("selected_contractor", selected_contractor);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIContractorActivity failed", e);
        }
    }

    /**
     * 跳转到选择模板
     */
    public static void jumpToTISelectTemplateActivity(Context context, List<TIAddBatchParam.TemplateBean> selected_template) {
        try {
            // For the list to serialize, each TIAddBatchParam.TemplateBean element must be
            // Serializable as well. If one is not, writing the extras fails inside startActivity
            // and the catch below only logs it.
            Intent intent = new Intent(context, TISelectTemplateActivity.class);
            // Same Serializable cast as in jumpToTISelectProjectActivity; a non-serializable list
            // cancels the jump with only a log entry.
            intent.putExtra("selected_template", (Serializable) selected_template);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectTemplateActivity failed", e);
        }
    }

    /**
     * 跳转到配置批次
     */
    public static void jumpToTIConfigBatchActivity(Context context, List<TIConfigEntity> config_batch, boolean is_config_person, String selected_contractor) {
        try {
            Intent intent = new Intent(context, TIConfigBatchActivity.class);
            // Same Serializable cast; a non-serializable list cancels the jump with a log entry.
            intent.putExtra("config_batch", (Serializable) config_batch);
            // is_config_person and selected_contractor are independent extras sent next to the
            // config list. None of the three values is checked or combined here.
            intent.putExtra("is_config_person", is_config_person);
            intent.putExtra("selected_contractor", selected_contractor);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIConfigBatchActivity failed", e);
        }
    }

    /**
     * 跳转到批次列表
     */
    public static void jumpToTIBatchListActivity(Context context) {
        try {
            // The intent carries no extras at all, so getExtras() on the receiving side returns
            // null for this launch.
            Intent intent = new Intent(context, TIBatchListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIBatchListActivity failed", e);
        }
    }

    /**
     * 跳转到批次详情
     *
     * @param batch 批次
     */
    public static void jumpToTIBatchDetailActivity(Context context, TIBatchTab batch) {
        try {
            Intent intent = new Intent(context, TIBatchDetailActivity.class);
            // Uses the same batch_info key as jumpToTIAddBatchActivity, but sends no is_edit flag
            // with it.
            intent.putExtra("batch_info", batch);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIBatchDetailActivity failed", e);
        }
    }

    /**
     * 跳转到修改项目
     */
    public static void jumpToTIModifyProjectActivity(Context context, List<TIBatchTab.BusProjectListBean> selected_project) {
        try {
            Intent intent = new Intent(context, TIModifyProjectActivity.class);
            // The same Serializable cast rule applies here: the list must be a serializable
            // implementation with serializable TIBatchTab.BusProjectListBean elements, or the
            // launch is logged and dropped. The key selected_project is also used by
            // jumpToTISelectProjectActivity, which puts String items under it.
            intent.putExtra("selected_project", (Serializable) selected_project);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIModifyProjectActivity failed", e);
        }
    }

    /**
     * 跳转到模板明细
     */
    public static void jumpToTITemplateDetailActivity(Context context, String template_type, String batch_template_id) {
        try {
            Intent intent = new Intent(context, TITemplateDetailActivity.class);
            intent.putExtra("template_type", template_type);
            // The batch_template_id argument is stored under the key template_id, so the reader
            // must look it up by that name. template_type and template_id are two separate String
            // extras.
            intent.putExtra("template_id", batch_template_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTITemplateDetailActivity failed", e);
        }
    }

    /**
     * 跳转到检查项目目录详情
     */
    public static void jumpToTICheckItemDirDetailActivity(Context context, TICheckItemListBean.ListBean directory_info) {
        try {
            Intent intent = new Intent(context, TICheckItemDirDetailActivity.class);
            // The whole directory bean goes under checkitemdir_info rather than an id. Its
            // overload follows how TICheckItemListBean.ListBean is declared.
            intent.putExtra("checkitemdir_info", directory_info);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTICheckItemDirDetailActivity failed", e);
        }
    }

    /**
     * 跳转到检查项目明细
     */
    public static void jumpToTICheckItemDetailActivity(Context context, String template_type, String base_checkitem_id) {
        try {
            Intent intent = new Intent(context, TICheckItemDetailActivity.class);
            intent.putExtra("template_type", template_type);
            // base_checkitem_id is stored under checkitem_id. Five other jumps in this class use
            // the same key for a check item id string.
            intent.putExtra("checkitem_id", base_checkitem_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTICheckItemDetailActivity failed", e);
        }
    }

    /**
     * 到检项合格率
     */
    public static void jumpToTICheckQualifyActivity(Context context, String template_type, List<String> checkitem_ids, int checkQualifyCheckItem) {
        try {
            Intent intent = new Intent(context, TICheckQualifyActivity.class);
            // Cast to Serializable as in jumpToTISelectProjectActivity. A ClassCastException from
            // the cast, or a serialization failure during startActivity, ends in the catch below,
            // and the screen does not open.
            intent.putExtra("checkitem_ids", (Serializable) checkitem_ids);
            intent.putExtra("template_type", template_type);
            // checkQualifyCheckItem is stored under check_qualify_code as a primitive int extra,
            // so it must be read with getIntExtra.
            intent.putExtra("check_qualify_code", checkQualifyCheckItem);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTICheckQualifyActivity failed", e);
        }
    }

    /**
     * 跳转到检查项目得分列表
     */
    public static void jumpToTIScoreLevelListActivity(Context context, String checkitem_id) {
        try {
            Intent intent = new Intent(context, TIScoreLevelListActivity.class);
            // Only the check item id is passed. The score levels themselves are not carried in the
            // intent.
            intent.putExtra("checkitem_id", checkitem_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIScoreLevelListActivity failed", e);
        }
    }

    /**
     * 跳转到问题列表
     */
    public static void jumpToTIQuestionListActivity(Context context, String template_type, String template_id, String batch_templateId) {
        try {
            Intent intent = new Intent(context, TIQuestionListActivity.class);
            intent.putExtra("template_type", template_type);
            intent.putExtra("template_id", template_id);
            // The batch_templateId argument is stored under batch_id. That is the same key the
            // appeal and qualify jumps fill from a parameter named batch_id.
            intent.putExtra("batch_id", batch_templateId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIQuestionListActivity failed", e);
        }
    }

    /**
     * 跳转到问题详情
     */
    public static void jumpToTIQuestionDetailActivity(Context context, String bus_question_id, boolean from_todo) {
        try {
            Intent intent = new Intent(context, TIQuestionDetailActivity.class);
            intent.putExtra("question_id", bus_question_id);
            // from_todo is always written as a boolean, so the target receives an explicit true or
            // false under this key.
            intent.putExtra("from_todo", from_todo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIQuestionDetailActivity failed", e);
        }
    }

    /**
     * 跳转到验证问题
     */
    public static void jumpToTICheckQustionActivity(Context context, TIQuestionTab base_question_id) {
        try {
            Intent intent = new Intent(context, TICheckQustionActivity.class);
            // The TIQuestionTab object is stored whole under Question_Info. The verify,
            // change-copy, time-limit, finish, close, appeal, appeal-audit and add-question jumps
            // all put a single TIQuestionTab under this same key.
            intent.putExtra("Question_Info", base_question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTICheckQustionActivity failed", e);
        }
    }

    /**
     * 跳转到更改抄送
     */
    public static void jumpToTIChangeCopyActivity(Context context, TIQuestionTab base_question_id, SelectUserEnum select_user_enum) {
        try {
            Intent intent = new Intent(context, TIChangeCopyActivity.class);
            intent.putExtra("Question_Info", base_question_id);
            // select_user_enum is sent next to the question object. Its putExtra overload follows
            // how SelectUserEnum is declared.
            intent.putExtra("select_user_enum", select_user_enum);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIChangeCopyActivity failed", e);
        }
    }

    /**
     * 跳转到变更时限
     */
    public static void jumpToTIChangeTimeLimitActivity(Context context, TIQuestionTab base_question_id) {
        try {
            Intent intent = new Intent(context, TIChangeTimeLimitActivity.class);
            // Same single-extra shape as jumpToTICheckQustionActivity. Only the target class
            // differs, so changing the class here sends the same question to a different action
            // screen.
            intent.putExtra("Question_Info", base_question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIChangeTimeLimitActivity failed", e);
        }
    }

    /**
     * 跳转到完成整改
     */
    public static void jumpToTIQuestionFinshWorkActivity(Context context, TIQuestionTab base_question_id) {
        try {
            Intent intent = new Intent(context, TIQuestionFinshWorkActivity.class);
            // Again only the target class separates this jump from the other question-action
            // jumps. The extras are identical.
            intent.putExtra("Question_Info", base_question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIQuestionFinshWorkActivity failed", e);
        }
    }

    /**
     * 跳转到问题关闭
     */
    public static void jumpToTICloseQuestionActivity(Context context, TIQuestionTab base_question_id) {
        try {
            Intent intent = new Intent(context, TICloseQuestionActivity.class);
            // Same Question_Info payload as the neighbouring question-action jumps, launched at
            // the close screen.
            intent.putExtra("Question_Info", base_question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTICloseQuestionActivity failed", e);
        }
    }

    /**
     * 跳转到问题申诉
     */
    public static void jumpToTIQuestionAppealActivity(Context context, TIQuestionTab base_question_id) {
        try {
            Intent intent = new Intent(context, TIQuestionAppealActivity.class);
            // Same Question_Info payload, launched at the appeal screen. This is separate from
            // jumpToTIAppealAuditActivity, which also sends an appeal object.
            intent.putExtra("Question_Info", base_question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIQuestionAppealActivity failed", e);
        }
    }

    /**
     * 跳转到通知书列表
     */
    public static void jumpToTIQuestionNoticeListActivity(Context context, String bus_checkItemId, String bus_templateId) {
        try {
            Intent intent = new Intent(context, TIQuestionNoticeListActivity.class);
            // bus_checkItemId is stored under checkitem_id and bus_templateId under template_type.
            // That is the same pairing of arguments to keys that jumpToTIAddQuestionActivity uses.
            intent.putExtra("checkitem_id", bus_checkItemId);
            intent.putExtra("template_type", bus_templateId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIQuestionNoticeListActivity failed", e);
        }
    }

    /**
     * 问题通知书(整改回复)
     */
    public static void jumpToTINoticeWorkActivity(Context context, List<TIQuestionTab> question_id) {
        try {
            Intent intent = new Intent(context, TINoticeWorkActivity.class);
            // A list of TIQuestionTab goes under Question_Info, where the other question jumps put
            // a single TIQuestionTab. The reader of this screen therefore gets a Serializable list
            // back under the shared key. The cast carries the usual ClassCastException risk, which
            // the catch absorbs.
            intent.putExtra("Question_Info", (Serializable) question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTINoticeWorkActivity failed", e);
        }
    }

    /**
     * 问题新增选择单元
     */
    public static void jumpToTISelectUnitActivity(Context context, TIBuildingTab bus_checkItemId) {
        try {
            Intent intent = new Intent(context, TISelectUnitActivity.class);
            // The TIBuildingTab object itself is stored under building_id, not a String id.
            intent.putExtra("building_id", bus_checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectUnitActivity failed", e);
        }
    }

    /**
     * 问题新增选择楼栋
     */
    public static void jumpToTISelectBuildingActivity(Context context) {
        try {
            // Building selection takes no input from this call. The unit and part pickers each
            // receive an object instead: a TIBuildingTab for units and a TIUnitTab for parts.
            Intent intent = new Intent(context, TISelectBuildingActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectBuildingActivity failed", e);
        }
    }

    /**
     * 问题新增选择部位
     */
    public static void jumpToTISelectPartActivity(Context context, TIUnitTab bus_checkItemId) {
        try {
            Intent intent = new Intent(context, TISelectPartActivity.class);
            // The TIUnitTab object itself is stored under unit_id. Its overload follows that
            // type's declaration.
            intent.putExtra("unit_id", bus_checkItemId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectPartActivity failed", e);
        }
    }

    /**
     * 选择问题描述
     */
    public static void jumpToTISelectQuesitonDescActivity(Context context, String bus_id, boolean is_single, List<String> select_ids) {
        try {
            Intent intent = new Intent(context, TISelectQuesitonDescActivity.class);
            intent.putExtra("checkitem_id", bus_id);
            intent.putExtra("is_single", is_single);
            // is_single is a primitive boolean, while select_ids passes the current selection as a
            // Serializable list. A null list passes the cast and arrives as null.
            intent.putExtra("select_ids", (Serializable) select_ids);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectQuesitonDescActivity failed", e);
        }
    }

    /**
     * 选择得分等级
     */
    public static void jumpToTISelectScoreLevelActivity(Context context, String checkitem_id, String score_level_id) {
        try {
            Intent intent = new Intent(context, TISelectScoreLevelActivity.class);
            intent.putExtra("checkitem_id", checkitem_id);
            // score_level_id carries the current choice, possibly null, alongside the check item
            // id it belongs to.
            intent.putExtra("score_level_id", score_level_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTISelectScoreLevelActivity failed", e);
        }
    }

    /**
     * 新增问题(所有)
     */
    public static void jumpToTIAddQuestionActivity(Context context, String bus_checkItemId, String bus_templateId, boolean is_single,
        TIQuestionTab question_info, boolean is_extra_question) {
        try {
            // The Intent starts empty because the target class is known only after the template
            // code is matched below.
            Intent intent = new Intent();
            // Codes are compared in order, and the first match wins. If bus_templateId matches
            // none of the nine codes, the intent keeps no component or action. startActivity then
            // throws ActivityNotFoundException, the catch logs it, and nothing opens.
            if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.ZLFXJC.getCode())) {
                // Example: if bus_templateId equals TITemplateTypeEnum.AQSCJC.getCode(), the
                // ZLFXJC test fails and the AQSCJC test passes. TIAQSCAddQuestionActivity is set,
                // and no later branch is evaluated.
                intent.setClass(context, TIZLFXAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.AQSCJC.getCode())) {
                intent.setClass(context, TIAQSCAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.WMSG.getCode())) {
                // WMSG is the only code with two targets. is_extra_question true picks
                // TIWMSGExtraAddQuestionActivity and false picks
                // TIWMSGTemplateAddQuestionActivity. For every other code, is_extra_question has
                // no effect.
                intent.setClass(context, is_extra_question ? TIWMSGExtraAddQuestionActivity.class : TIWMSGTemplateAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.ZBGLXW.getCode())) {
                intent.setClass(context, TIZBGLAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.JLGLXW.getCode())) {
                intent.setClass(context, TIJLGLAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.JFXMGL.getCode())) {
                intent.setClass(context, TIJFXMAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.JFDQGL.getCode())) {
                intent.setClass(context, TIJFDQAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.GCFXJC.getCode())) {
                intent.setClass(context, TIGCFXAddQuestionActivity.class);
            } else if (StringUtils.equalsStr(bus_templateId, TITemplateTypeEnum.PGJF.getCode())) {
                intent.setClass(context, TIPGJFAddQuestionActivity.class);
            }
            // The extras are added after the branch, so every matched screen receives the same
            // four keys. template_type holds the very code that selected the target.
            intent.putExtra("template_type", bus_templateId);
            intent.putExtra("checkitem_id", bus_checkItemId);
            // The is_single argument is stored under the key is_edit. Readers look for is_edit,
            // not is_single.
            intent.putExtra("is_edit", is_single);
            // The TIQuestionTab goes under Question_Info, the key shared with the question-action
            // jumps. Its overload follows the type's declaration.
            intent.putExtra("Question_Info", question_info);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIAddQuestionActivity failed", e);
        }
    }

    /**
     * 跳转到检查项目
     */
    public static void jumpToTICheckItemListActivity(Context context, String bus_id, String batch_template_id, String template_id,
        String module_name) {
        try {
            // The Intent starts empty for the same reason as in jumpToTIAddQuestionActivity: the
            // target depends on the code matched next.
            Intent intent = new Intent();
            // Same ordered dispatch as in jumpToTIAddQuestionActivity. An unmatched template_id
            // leaves the intent without a target, and the jump does nothing but log.
            if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.ZLFXJC.getCode())) {
                intent.setClass(context, TIZLFXActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.AQSCJC.getCode())) {
                intent.setClass(context, TIAQSCActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.WMSG.getCode())) {
                // Unlike the add-question dispatch, WMSG maps to a single screen here, and no flag
                // splits it.
                intent.setClass(context, TIWMSGActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.ZBGLXW.getCode())) {
                intent.setClass(context, TIZBGLActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.JLGLXW.getCode())) {
                intent.setClass(context, TIJLGLActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.JFXMGL.getCode())) {
                intent.setClass(context, TIJFXMActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.JFDQGL.getCode())) {
                intent.setClass(context, TIJFDQActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.GCFXJC.getCode())) {
                intent.setClass(context, TIGCFXActivity.class);
            } else if (StringUtils.equalsStr(template_id, TITemplateTypeEnum.PGJF.getCode())) {
                intent.setClass(context, TIPGJFActivity.class);
            }
            // Argument names and keys do not match one to one. bus_id goes under batch_id,
            // batch_template_id goes under template_id, and template_id, the value matched above,
            // goes under template_type.
            intent.putExtra("batch_id", bus_id);
            intent.putExtra("template_id", batch_template_id);
            intent.putExtra("template_type", template_id);
            // module_name is passed through under the same key that jumpToThirdInspectionActivity
            // uses for it.
            intent.putExtra("module_name", module_name);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTICheckItemListActivity failed", e);
        }
    }

    /**
     * 跳转到申诉列表
     */
    public static void jumpToTIAppealListActivity(Context context, String template_type, String batch_id, String template_id) {
        try {
            Intent intent = new Intent(context, TIAppealListActivity.class);
            // template_type, batch_id and template_id are the same three String keys that
            // jumpToTIBatchCheckQualifyActivity and jumpToTIBatchNotJoinActivity fill.
            intent.putExtra("template_type", template_type);
            intent.putExtra("batch_id", batch_id);
            intent.putExtra("template_id", template_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIAppealListActivity failed", e);
        }
    }

    /**
     * 跳转到申诉详情
     */
    public static void jumpToTIAppealDetailActivity(Context context, String template_type, String bus_question_id) {
        try {
            Intent intent = new Intent(context, TIAppealDetailActivity.class);
            intent.putExtra("template_type", template_type);
            // bus_question_id is stored under question_id, the key jumpToTIQuestionDetailActivity
            // also uses for a question id string.
            intent.putExtra("question_id", bus_question_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIAppealDetailActivity failed", e);
        }
    }

    /**
     * 跳转到处理申诉
     */
    public static void jumpToTIAppealAuditActivity(Context context, String template_type, TIQuestionTab qtInfo, TIQuestionAppealTab ayInfo) {
        try {
            Intent intent = new Intent(context, TIAppealAuditActivity.class);
            intent.putExtra("template_type", template_type);
            intent.putExtra("Question_Info", qtInfo);
            // Two objects travel together: the question under Question_Info and the
            // TIQuestionAppealTab under Appeal_Info. Each overload follows how its type is
            // declared.
            intent.putExtra("Appeal_Info", ayInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIAppealAuditActivity failed", e);
        }
    }

    /**
     * 跳转到各检查项检查合格率
     */
    public static void jumpToTIBatchCheckQualifyActivity(Context context, String template_type, String batch_id, String template_id) {
        try {
            Intent intent = new Intent(context, TIBatchCheckQualifyActivity.class);
            // Same three-key shape as jumpToTIAppealListActivity. Only the target activity
            // differs.
            intent.putExtra("template_type", template_type);
            intent.putExtra("batch_id", batch_id);
            intent.putExtra("template_id", template_id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ThirdInspectionJumpUtils", "jumpToTIBatchCheckQualifyActivity failed", e);
        }
    }

    /**
     * 跳转到批次未参与项
     */
    public static void jumpToTIBatchNotJoinActivity(Context context, String template_type, String batch_id, String template_id) {
        try {
            Intent intent = new Intent(context, TIBatchNotJoinActivity.class);
            // The same three keys again, so a screen that reads batch_id and template_id works
            // alike for all three of these jumps.
            intent.putExtra("template_type", template_type);
            intent.putExtra("batch_id", batch_id);
            intent.putExtra("template_id", template_id);
            context.startActivity(intent);
        } catch (Exception e) {
            // Every catch in this class logs under the tag ThirdInspectionJumpUtils with the
            // method name in the message. That log line is the only trace a failed jump leaves.
            Log.e("ThirdInspectionJumpUtils", "jumpToTIBatchNotJoinActivity failed", e);
        }
    }
}
