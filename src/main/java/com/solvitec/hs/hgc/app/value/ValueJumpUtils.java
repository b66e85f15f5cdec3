package com.solvitec.hs.hgc.app.value;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.value.audit.ValueAuditActivity;
import com.solvitec.hs.hgc.app.value.detail.ValueDetailActivity;
import com.solvitec.hs.hgc.app.value.list.ValueListActivity;
import com.solvitec.hs.hgc.app.value.process.ValueProcessActivity;

/**
 * Launches the value screens. Each method catches and logs any exception thrown while building or
 * starting the intent, so a failed launch gives the caller no signal.
 */
public class ValueJumpUtils {

  public static void  jumpToValueListActivity(Context context){
    try {
      context.startActivity(new Intent(context, ValueListActivity.class));
    }catch (Exception e){ Log.e("ValueJumpUtils", "jumpToValueListActivity failed", e); }
  }

  /**
   * 跳转到产值详情页面
   * @param context
   * @param declateId
   * @param ctVuDeclareBatchId
   */
  public static void  jumpToValueDetailActivity(Context context, Integer declateId, int ctVuDeclareBatchId){
    try {
      Intent intent = new Intent(context, ValueDetailActivity.class);
      // The key names here must match the ones the target activity reads back.
      intent.putExtra("declare_id",declateId);
      intent.putExtra("declarebatch_id",ctVuDeclareBatchId);
      context.startActivity(intent);
    }catch (Exception e){ Log.e("ValueJumpUtils", "jumpToValueDetailActivity failed", e); }
  }

  /**
   * 跳转到审核页面
   * @param context
   * @param declareBatchCode
   * @param ctVuDeclareBatchId
   * @param isNewData 是否是新的流程引擎
   * @param isConfirm 是审核通过还是审核退回
   */
  public static void jumpToAuditActivity(Context context, String declareBatchCode, String ctVuDeclareBatchId, boolean isNewData, String taskId,  boolean isConfirm){
    try {
      Intent intent = new Intent(context, ValueAuditActivity.class);
      intent.putExtra("declarebatch_code",declareBatchCode);
      // Passed as a String because ValueAuditActivity reads this key with getStringExtra.
      intent.putExtra("declarebatch_id",ctVuDeclareBatchId);
      intent.putExtra("isNewData",isNewData);
      // The audit screen requires the task id only when isNewData is true.
      intent.putExtra("Task_Id",taskId);
      intent.putExtra("isConfirm",isConfirm);
      context.startActivity(intent);
    }catch (Exception e){ Log.e("ValueJumpUtils", "jumpToAuditActivity failed", e); }
  }

  /**
   * 跳转到产值流程页面
   * @param context
   * @param ctMpLeagueCorpIds
   */
  public static void jumpToValueProcessActivity(Context context , int ctMpLeagueCorpIds ){
    try {
      Intent intent = new Intent(context, ValueProcessActivity.class);
      intent.putExtra("declarebatch_id",ctMpLeagueCorpIds);
      context.startActivity(intent);
    }catch (Exception e){ Log.e("ValueJumpUtils", "jumpToValueProcessActivity failed", e); }

  }
}
