/*
 * Static helpers that start the scene-visa screens from any Context. The list screen takes no
 * extras. The detail and audit screens both get the same two extras: the boolean isWorkFinsh and
 * the int ctDcCompleteId.
 */
package com.solvitec.hs.hgc.app.scenevisa;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.scenevisa.audit.SceneWorkFinshAuditActivity;
import com.solvitec.hs.hgc.app.scenevisa.detail.SceneVisaDetailActivity;
import com.solvitec.hs.hgc.app.scenevisa.list.SceneEtcListActivity;

public class SceneVisaJumpUtils {

    /**
     * Any exception from starting the activity is caught and logged, so a failed launch gives the
     * caller no signal.
     */
    public static void jumpToSceneListActivity(Context context){
        try {
            context.startActivity(new Intent(context, SceneEtcListActivity.class));
        }catch (Exception e){ Log.e("SceneVisaJumpUtils", "jumpToSceneListActivity failed", e); }
    }

    /**
     * 签证详情页面
     * @param isWorkFinsh true :完工验收 false：签证变更
     */
    public static void jumpToSceneDetailActivity(Context context, boolean isWorkFinsh, int ctDcCompleteId){
        try {
            Intent intent = new Intent(context, SceneVisaDetailActivity.class);
            intent.putExtra("isWorkFinsh",isWorkFinsh);
            intent.putExtra("ctDcCompleteId",ctDcCompleteId);
            context.startActivity(intent);
        }catch (Exception e){ Log.e("SceneVisaJumpUtils", "jumpToSceneDetailActivity failed", e); }
    }

    /**
     * 审核页面
     * @param isWorkFinsh true :完工验收 false：签证变更
     */
    public static void jumpToSceneWorkFinshAuditActivity(Context context, boolean isWorkFinsh, int ctDcCompleteId){
        try {
            // The extra keys "isWorkFinsh" and "ctDcCompleteId" must match the ones
            // SceneWorkFinshAuditActivity.getData reads. With a mismatched key, that screen
            // silently falls back to false and 0 instead of failing.
            Intent intent = new Intent(context, SceneWorkFinshAuditActivity.class);
            intent.putExtra("isWorkFinsh",isWorkFinsh);
            intent.putExtra("ctDcCompleteId",ctDcCompleteId);
            context.startActivity(intent);
        }catch (Exception e){ Log.e("SceneVisaJumpUtils", "jumpToSceneWorkFinshAuditActivity failed", e); }
    }

}
