/*
 * Static helpers that start the measurement screens, putting each argument into the intent under
 * an IntentCode.MEASURE key. Each call catches any exception from building or starting the intent
 * and logs it, so a failed jump never propagates to the caller.
 */
package com.solvitec.hs.hgc.app.measure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.measure.common.bean.AmAreaValueInfo;
import com.solvitec.hs.hgc.app.measure.detail.MeasureDetailActivity;
import com.solvitec.hs.hgc.app.measure.detail.MeasureJumpDetailBean;
import com.solvitec.hs.hgc.app.measure.housetype.MeasureHouseTypeActivity;
import com.solvitec.hs.hgc.app.measure.list.MeasureListActivity;
import com.solvitec.hs.hgc.common.model.IntentCode;

/**
 * 实测实量界面跳转工具
 */
public class MeasureJumpUtils {

    /**
     * 跳转至实测实量部位列表
     */
    public static void jumpToMeasureListActivity(Context context) {
        try {
            // The caller is not told of a failure; it appears only in the log.
            context.startActivity(new Intent(context, MeasureListActivity.class));
        } catch (Exception e) {
            Log.e("MeasureJumpUtils", "jumpToMeasureListActivity failed", e);
        }
    }

    /**
     * 跳转至实测实量明细（施工、监理、建设三方的测量）
     *
     * @param recordInfo 部位及检查项
     */
    public static void jumpToMeasureDetailActivity(Context context, MeasureJumpDetailBean recordInfo) {
        try {
            Intent intent = new Intent(context, MeasureDetailActivity.class);
            // putExtra accepts the bean only because it is Serializable or Parcelable, so its
            // fields are carried inside the intent.
            intent.putExtra(IntentCode.MEASURE.record_info, recordInfo);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MeasureJumpUtils", "jumpToMeasureDetailActivity failed", e);
        }
    }

    /**
     * 跳转至户型图标注测点；标注结果以EventBus(10101)返回
     *
     * @param parentsPosition 测区位置
     * @param position        测点位置
     */
    public static void jumpToMeasureHouseTypeActivity(Context context, int requestCode, String houseTypeUrl,
                                                      int parentsPosition, int position, AmAreaValueInfo valueInfo) {
        try {
            // The house type value is passed as given, with no check for null or empty.
            Intent intent = new Intent(context, MeasureHouseTypeActivity.class);
            intent.putExtra(IntentCode.MEASURE.house_type, houseTypeUrl);
            intent.putExtra(IntentCode.MEASURE.parentsId, parentsPosition);
            intent.putExtra(IntentCode.MEASURE.position, position);
            intent.putExtra(IntentCode.MEASURE.amAreaValueInfo, valueInfo);
            // requestCode is used only when the context is an Activity. From any other context the
            // screen still opens, but requestCode has no effect.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("MeasureJumpUtils", "jumpToMeasureHouseTypeActivity failed", e);
        }
    }
}
