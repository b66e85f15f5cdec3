/*
 * Opens the design change list, detail and audit screens with explicit intents. The detail and
 * audit jumps each put two extras, "isWorkFinsh" and "ctDcCompleteId". The audit activity reads
 * them back under those exact keys, so a key renamed here must also be renamed there. The list
 * jump carries no extras.
 */
package com.solvitec.hs.hgc.app.designchange;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.designchange.audit.DesignChangeAuditActivity;
import com.solvitec.hs.hgc.app.designchange.detail.DesignChangeDetailActivity;
import com.solvitec.hs.hgc.app.designchange.list.DesignChangeListActivity;

/**
 * Entry points into the design change screens. Any exception from startActivity is caught and
 * logged, so a failed jump does nothing else.
 */
public class DesignChangeJumpUtils {
    public static void jumpToDesignChangeListActivity(Context context) {
        try {
            context.startActivity(new Intent(context, DesignChangeListActivity.class));
        } catch (Exception e) {
            Log.e("DesignChangeJumpUtils", "jumpToDesignChangeListActivity failed", e);
        }
    }

    /**
     * The id goes under the key "ctDcCompleteId", not "id". The detail screen must read it back
     * with that key.
     */
    public static void jumpToDesignChangeDetailActivity(Context context, boolean isWorkFinsh, String id) {
        try {
            Intent intent = new Intent(context, DesignChangeDetailActivity.class);
            intent.putExtra("isWorkFinsh", isWorkFinsh);
            intent.putExtra("ctDcCompleteId", id);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("DesignChangeJumpUtils", "jumpToDesignChangeDetailActivity failed", e);
        }

    }

    /**
     * The flag travels to the audit screen and picks its flow. True selects the work-completion
     * review codes and endpoint; false selects the close flow.
     */
    public static void jumpToDesignWorkFinshAuditActivity(Context context, boolean isWorkFinsh, String ctDcCompleteId) {
        try {
            Intent intent = new Intent(context, DesignChangeAuditActivity.class);
            intent.putExtra("isWorkFinsh", isWorkFinsh);
            intent.putExtra("ctDcCompleteId", ctDcCompleteId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("DesignChangeJumpUtils", "jumpToDesignWorkFinshAuditActivity failed", e);
        }
    }

}
