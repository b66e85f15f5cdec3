/*
 * Static helpers that each build an explicit Intent for one quality-inspection screen, put the
 * arguments in as extras under fixed string keys, and start it from the given Context. No state is
 * kept between calls, so the only contract with each receiving screen is the key names and value
 * types. For example, QIAddBatchActivity.getData reads "is_Edit" and "batech_info" exactly as
 * jumpToQIAddBatechActivity writes them. Some keys mean different things on different screens:
 * "batech_info" holds a check way in one method and a batch id in others, and "question_id" holds
 * a batch id in jumpToQICloseQuestionActivity. List arguments are cast to Serializable so they fit
 * the Bundle-backed extras.
 */
package com.solvitec.hs.hgc.app.qualityinspection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.qualityinspection.addbatech.QIAddBatchActivity;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatechDetailActivity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIBatechListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct.QIAddDeductActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQustionActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.addreward.QIAddRewardActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.changecopy.QIChangeCopyActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit.QIChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion.QICheckQustionActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.close.QICloseQuestionActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.finshwork.QIQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.noticework.QINoticeWorkActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail.QIRewardDetailActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding.QISelectBuildingActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectpart.QISelectPartActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QIDescEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QISelectQuesitonDescActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel.QIQuesLevelEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel.QISelectQuesLevelActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectunit.QISelectUnitActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.todolist.QIQuestionToDoListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.view.QICommonPartEntity;
import com.solvitec.hs.hgc.app.qualityinspection.selecttemplate.QISelectTemplateActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import java.io.Serializable;
import java.util.List;

/**
 * 跳转工具类
 */

public class QualityInspectionJumpUtils {


  /**
   * 跳转到日常质量检查列表界面
   *
   * @param context 上下文
   */
  public static void jumpToQIListActivity(Context context) {
    // Any exception while building or starting the intent is caught and logged, so a failed jump
    // leaves the caller on its current screen. The other methods in this class catch and log it
    // the same way.
    try {
      Intent intent = new Intent(context, QIListActivity.class);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start QIListActivity", e);
    }
  }

  /**
   * 跳转到检查参数选择页面
   *
   * @param context    上下文
   * @param templateId 当前选择的id
   */
  public static void jumpToSCSelectParaActivity(Context context, int templateId) {
    try {
      Intent intent = new Intent(context, QISelectTemplateActivity.class);
      // The current template id lets the picker show what is already chosen. Its choice comes back
      // to QIAddBatchActivity as a SELECT_TEMPLATE EventBus message, not as an activity result.
      intent.putExtra("template_id", templateId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到日常质量检查批次列表
   *
   * @param context         上下文
   * @param qualityCheckWay 方式
   */
  public static void jumpToQIBatechListActivity(Context context, int qualityCheckWay) {
    try {
      Intent intent = new Intent(context, QIBatechListActivity.class);
      // Here "batech_info" carries the check-way value, not a batch id, even though the add,
      // detail and question-list screens use the same key for batch ids.
      intent.putExtra("batech_info", qualityCheckWay);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到日常质量检查添加批次页面
   *
   * @param context 上下文
   * @param isEdit  是否是编辑
   * @param batchId 如果是编辑，则传质量检查批次id
   */
  public static void jumpToQIAddBatechActivity(Context context, boolean isEdit, int batchId) {
    try {
      Intent intent = new Intent(context, QIAddBatchActivity.class);
      // The key is spelled "is_Edit" with a capital E, and QIAddBatchActivity.getData reads it
      // with that exact spelling. A different spelling would silently yield false and open the add
      // mode.
      intent.putExtra("is_Edit", isEdit);
      // The batch id is always sent. The receiver only uses it when isEdit is true, so callers
      // adding a new batch can pass any value.
      intent.putExtra("batech_info", batchId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到整改复查
   *
   * @param context    上下文
   * @param questionId 质量问题Id
   * @param isFinal    是否是整改复查/或者整改复查闭合
   */
  public static void jumpToQICheckQustionActivity(Context context, int questionId, boolean isFinal) {
    try {
      Intent intent = new Intent(context, QICheckQustionActivity.class);
      intent.putExtra("question_id", questionId);
      // Both extras go to one screen, which uses isFinal to choose between the plain review flow
      // and the review-and-close flow.
      intent.putExtra("is_final", isFinal);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到选择抄送人
   *
   * @param context        context
   * @param questionInfo   质量问题详情
   * @param selectUserEnum 单个类型跳转
   */
  public static void jumpToQIChangeCopyActivity(Context context, QIQuestionDetailEntity questionInfo,
                                                SelectUserEnum selectUserEnum) {
    try {
      Intent intent = new Intent(context, QIChangeCopyActivity.class);
      // The whole detail entity travels as an extra, so it must be Serializable or Parcelable. The
      // receiving screen works on its own unmarshalled copy, so changes there do not reach the
      // caller's object.
      intent.putExtra("question_info", questionInfo);
      intent.putExtra("selectUserEnum", selectUserEnum);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到修改质量问题整改期限
   *
   * @param context    上下文
   * @param questionId 质量问题Id
   * @param remadeTime 最迟整改时间
   */
  public static void jumpToQIChangeTimeLimitActivity(Context context, int questionId, long remadeTime) {
    try {
      Intent intent = new Intent(context, QIChangeTimeLimitActivity.class);
      intent.putExtra("question_id", questionId);
      // The limit is stored as a long, so the receiver has to read it with getLongExtra; reading
      // it as an int returns the default value instead.
      intent.putExtra("remade_time", remadeTime);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到质量问题详情页面
   *
   * @param context    上下文
   * @param questionId 质量问题Id
   */
  public static void jumpToQIQuestionDetailActivity(Context context, int questionId) {
    try {
      Intent intent = new Intent(context, QIQuestionDetailActivity.class);
      intent.putExtra("question_id", questionId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }


  /**
   * 跳转到奖罚详情页面
   *
   * @param context    上下文
   * @param questionId 质量问题Id
   */
  public static void jumpToQIRewardDetailActivity(Context context, int questionId) {
    try {
      Intent intent = new Intent(context, QIRewardDetailActivity.class);
      intent.putExtra("question_id", questionId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }


  /**
   * 跳转到问题列表
   *
   * @param context    上下文
   * @param isRemade   是否是整改人整改
   * @param canllReort 巡查大组长
   */
  public static void jumpToQIQuestionListActivity(Context context, int batechId, boolean isRemade,
                                                  boolean canllReort) {
    try {
      Intent intent = new Intent(context, QIQuestionListActivity.class);
      // This overload sends the batch id plus two role flags but no "check_id". The other overload
      // sends "check_id" but no flags, so the list screen falls back to its read defaults for
      // whatever a given caller leaves out.
      intent.putExtra("batech_info", batechId);
      intent.putExtra("is_remade_user", isRemade);
      intent.putExtra("is_report", canllReort);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到问题列表
   *
   * @param context 上下文
   * @param batchId 批次id
   * @param checkId 检查id
   */
  public static void jumpToQIQuestionListActivity(Context context, int batchId, int checkId) {
    try {
      Intent intent = new Intent(context, QIQuestionListActivity.class);
      // Only the check and batch ids are sent, so "is_remade_user" and "is_report" are absent and
      // read as their defaults on the list screen.
      intent.putExtra("check_id", checkId);
      intent.putExtra("batech_info", batchId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到批次详情页
   *
   * @param context 上下文
   * @param batchId 批次id
   */
  public static void jumpToQIBatechDetailActivity(Context context, int batchId) {
    try {
      Intent intent = new Intent(context, QIBatechDetailActivity.class);
      intent.putExtra("batech_info", batchId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到添加质量问题页面
   *
   * @param context    上下文
   * @param questionId 质量问题Id
   * @param checkId    检查id
   * @param isEdit     是否是编辑
   * @param type       问题类型，决定打开的页面
   */
  public static void jumpToQIAddQuestionActivity(Context context, int questionId, int checkId, boolean isEdit, int type) {
    try {
      // The intent is created without a target because the target class depends on type. setClass
      // below must run before startActivity, or the intent has no component.
      Intent intent = new Intent();
      // DEDUCT opens the deduct form and REWARD opens the reward form. Any other value, including
      // AQSC, WMSG, GDFZ, SRFZ or 0, falls through to the generic question form.
      if (type == QIQuestionType.DEDUCT) {
        intent.setClass(context, QIAddDeductActivity.class);
      } else if (type == QIQuestionType.REWARD) {
        intent.setClass(context, QIAddRewardActivity.class);
      } else {
        intent.setClass(context, QIAddQustionActivity.class);
      }
      // All three target screens receive the same three extras, so whichever form opens must read
      // "question_id", "check_id" and "is_Edit".
      intent.putExtra("question_id", questionId);
      intent.putExtra("check_id", checkId);
      intent.putExtra("is_Edit", isEdit);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到待办事项页面
   *
   * @param context 上下文
   * @param checkId 检查id
   * @param batchId 批次id
   */
  public static void jumpToQIToDoQusitionActivity(Context context, int checkId, int batchId) {
    try {
      Intent intent = new Intent(context, QIQuestionToDoListActivity.class);
      intent.putExtra("check_id", checkId);
      intent.putExtra("batech_info", batchId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到整改通知页面
   *
   * @param context  上下文
   * @param unitList 单位工程
   * @param batchId  批次id
   */
  public static void jumpToQINoticeWorkActivity(Context context, List<QIQuestionListEntity.ListBean> unitList, int batchId) {
    try {
      Intent intent = new Intent(context, QINoticeWorkActivity.class);
      // The cast is unchecked at compile time. If the list object is not Serializable, the cast
      // throws, the catch logs it and no screen opens. "question_info" here holds a list, whereas
      // jumpToQIChangeCopyActivity uses the same key for a single detail entity.
      intent.putExtra("question_info", (Serializable) unitList);
      intent.putExtra("batech_info", batchId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到整改人选择单位
   *
   * @param context      上下文
   * @param buildingId   楼栋id
   * @param selectUnitId 单位id数组
   */
  public static void jumpToSCSelectUnitActivity(Context context, String buildingId, List<QICommonPartEntity> selectUnitId) {
    try {
      Intent intent = new Intent(context, QISelectUnitActivity.class);
      // The building id travels as a String, while jumpToQISelectPartActivity sends the unit id as
      // an int, so receivers must use getStringExtra and getIntExtra respectively.
      intent.putExtra("building_id", buildingId);
      intent.putExtra("part_list", (Serializable) selectUnitId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到整改人选择楼栋
   *
   * @param context 上下文
   * @param uncheckedId   已选择的楼栋Id
   */
  public static void jumpToQISelectBuildingActivity(Context context, List<QICommonPartEntity> uncheckedId) {
    try {
      Intent intent = new Intent(context, QISelectBuildingActivity.class);
      // The list passed in as uncheckedId is sent under "part_list", the same key the unit and
      // part pickers use for their preselection lists.
      intent.putExtra("part_list", (Serializable) uncheckedId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到选择施工人
   *
   * @param context    上下文
   * @param buildingId 楼栋Id
   * @param unitId     单位Id
   * @param partId     施工人pId
   */
  public static void jumpToQISelectPartActivity(Context context, String buildingId, int unitId, String unitName,
                                                List<QICommonPartEntity> partId) {
    try {
      Intent intent = new Intent(context, QISelectPartActivity.class);
      // Four extras are sent: building id as a String, unit id as an int, unit name as a String
      // and the current selection as a Serializable list.
      intent.putExtra("building_id", buildingId);
      intent.putExtra("unit_id", unitId);
      intent.putExtra("unit_name", unitName);
      intent.putExtra("part_list", (Serializable) partId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到扣分详情选择
   *
   * @param context 上下文
   * @param checkId 检查子项Id
   * @param type    类型
   * @param descIds 描述
   */
  public static void jumpToSCSelectQuestionDescActivity(Context context, int checkId, int type, List<QIDescEntity> descIds) {
    try {
      Intent intent = new Intent(context, QISelectQuesitonDescActivity.class);
      intent.putExtra("check_id", checkId);
      // The type argument goes under "desc_type" and the current selection under "select_desc", so
      // the description picker can filter and preselect.
      intent.putExtra("desc_type", type);
      intent.putExtra("select_desc", (Serializable) descIds);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }


  /**
   * 跳转至质量问题完工清单
   *
   * @param context    上下文
   * @param questionId 质量问题ID
   */
  public static void jumpToQIQuestionFinshWorkActivity(Context context, int questionId) {
    try {
      Intent intent = new Intent(context, QIQuestionFinshWorkActivity.class);
      intent.putExtra("question_id", questionId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }

  /**
   * 跳转到批次完工确认页面
   *
   * @param context 上下文
   * @param batchId 批次id
   */
  public static void jumpToQICloseQuestionActivity(Context context, int batchId) {
    try {
      Intent intent = new Intent(context, QICloseQuestionActivity.class);
      // The batch id is written under "question_id", so the close screen reads a batch id from the
      // key that other screens use for a question id.
      intent.putExtra("question_id", batchId);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }


  /**
   * 跳转到质量问题等级选择
   *
   * @param context 上下文
   * @param batchId 批次id
   */
  public static void jumpToQISelectQuesLevelActivity(Context context, int batchId,
                                                     List<QIQuesLevelEntity> selectLevel) {
    try {
      Intent intent = new Intent(context, QISelectQuesLevelActivity.class);
      intent.putExtra("batech_info", batchId);
      // The already chosen levels go along for preselection, with the same Serializable cast rule
      // as the other list extras.
      intent.putExtra("select_level", (Serializable) selectLevel);
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e("QualityInspectionJump", "Failed to start the activity", e);
    }
  }
}
