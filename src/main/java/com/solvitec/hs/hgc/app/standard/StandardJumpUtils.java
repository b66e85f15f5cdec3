package com.solvitec.hs.hgc.app.standard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.standard.Regulations.RegulationsActivity;
import com.solvitec.hs.hgc.app.standard.companysystem.CompanySystemActivity;
import com.solvitec.hs.hgc.app.standard.generatext.GeneralTextActivity;
import com.solvitec.hs.hgc.app.standard.list.StandardListActivity;
import com.solvitec.hs.hgc.app.standard.operationinstruction.OperationInstructionActivity;

/**
 * Static entry points that each start one standards screen from the given context.
 */
public class StandardJumpUtils {

    /**
     * 跳转到行业标准页面
     *
     * @param context
     */
    public static void jumpToStandardListActivity(Context context) {
        // Any exception from building or starting the intent is caught and logged, so a failed
        // launch gives the caller no signal, e.g. starting from a non-Activity context without a
        // new-task flag.
        try {
            Intent intent = new Intent(context, StandardListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("StandardJumpUtils", "jumpToStandardListActivity failed", e);
        }
    }

    /**
     * 跳转到公司制度页面
     *
     * @param context
     */
    public static void jumpToCompanySystemActivity(Context context) {
        // Fails with only a log entry in the same way as the method above.
        try {
            Intent intent = new Intent(context, CompanySystemActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("StandardJumpUtils", "jumpToCompanySystemActivity failed", e);
        }
    }

    /**
     * 跳转到操作规程页面
     *
     * @param context
     */
    public static void jumpToOperationActivity(Context context) {
        try {
            Intent intent = new Intent(context, OperationInstructionActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("StandardJumpUtils", "jumpToOperationActivity failed", e);
        }
    }

    /**
     * 跳转到法规标准页面
     *
     * @param context
     */
    public static void jumpToRegulationsActivity(Context context) {
        try {
            Intent intent = new Intent(context, RegulationsActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("StandardJumpUtils", "jumpToRegulationsActivity failed", e);
        }
    }

    /**
     * 跳转到通用文本页面
     *
     * @param context
     */
    public static void jumpToGeneralTextActivity(Context context) {
        try {
            Intent intent = new Intent(context, GeneralTextActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("StandardJumpUtils", "jumpToGeneralTextActivity failed", e);
        }
    }
}
