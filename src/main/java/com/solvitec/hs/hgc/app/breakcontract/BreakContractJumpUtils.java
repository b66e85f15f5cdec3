/*
 * Static helpers that open the break-contract screens. Each one builds an explicit Intent for one
 * activity, copies the given values into extras under fixed lowercase keys, and starts it from the
 * supplied context. The receiving screens read the same keys, so a key renamed here must also be
 * renamed where it is read. No intent flags are added, so starting from a context that is not an
 * activity can throw, and that failure only reaches the log.
 */
package com.solvitec.hs.hgc.app.breakcontract;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.breakcontract.adddeducte.BCAddDeducteActivity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.AddPointActivity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APChooseActivity;
import com.solvitec.hs.hgc.app.breakcontract.audit.BreakContractAuditActivity;
import com.solvitec.hs.hgc.app.breakcontract.detail.BreakContractDetailActivity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCAuditEntity;
import com.solvitec.hs.hgc.app.breakcontract.list.BreakContractActivity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCAuditParam;

public class BreakContractJumpUtils {

    /**
     * Every jump catches and logs any exception from building or starting the intent, so the
     * caller returns normally and gets no signal when navigation fails.
     */
    public static void jumpToBreakContractActivity(Context context) {
        try {
            Intent intent = new Intent(context, BreakContractActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BreakContractJumpUtils", "jumpToBreakContractActivity failed", e);
        }
    }

    public static void jumpToBreakContractDetailActivity(Context context, String qaAssessmentScoreId) {
        try {
            Intent intent = new Intent(context, BreakContractDetailActivity.class);
            intent.putExtra("qaAssessmentScoreId", qaAssessmentScoreId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BreakContractJumpUtils", "jumpToBreakContractDetailActivity failed", e);
        }
    }

    public static void jumpToBreakContractAuditActivity(Context context, String qaAssessmentScoreId) {
        try {
            Intent intent = new Intent(context, BreakContractAuditActivity.class);
            intent.putExtra("qaAssessmentScoreId", qaAssessmentScoreId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BreakContractJumpUtils", "jumpToBreakContractAuditActivity failed", e);
        }
    }

    public static void jumpToAddDeducteActivity(Context context, BCAuditParam param, BCAuditEntity entity) {
        try {
            Intent intent = new Intent(context, BCAddDeducteActivity.class);
            // BCAddDeducteActivity.getData reads these two keys with getSerializableExtra and
            // returns false unless both are non-null, so passing null for either one makes that
            // screen reject its input.
            intent.putExtra("bcauditparam", param);
            intent.putExtra("bcauditentity", entity);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BreakContractJumpUtils", "jumpToAddDeducteActivity failed", e);
        }
    }

    public static void jumpToAddPointActivity(Context context) {
        try {
            Intent intent = new Intent(context, AddPointActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BreakContractJumpUtils", "jumpToAddPointActivity failed", e);
        }
    }

    /**
     * In the shown callers, bcChooseType is AddPointActivity's CONTRACT, RULE or STANDARD (1, 2 or
     * 3), and isFromVt is always false. busContractorId and bcChooseId may be null or empty when
     * nothing has been chosen yet.
     */
    public static void jumpToAPChooseActivity(Context context, int bcChooseType, String busContractorId, String bcChooseId, boolean isFromVt) {
        try {
            Intent intent = new Intent(context, APChooseActivity.class);
            intent.putExtra("bcchoosetype", bcChooseType);
            intent.putExtra("bccontractorid", busContractorId);
            intent.putExtra("bcchooseid", bcChooseId);
            intent.putExtra("isfromvt", isFromVt);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BreakContractJumpUtils", "jumpToAPChooseActivity failed", e);
        }
    }

}
