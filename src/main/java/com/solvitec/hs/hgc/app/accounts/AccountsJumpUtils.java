/*
 * Starts the settlement list, detail and audit screens from any Context; the detail and audit
 * jumps pass the record id as the int extra complete_id.
 */
package com.solvitec.hs.hgc.app.accounts;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvitec.hs.hgc.app.accounts.audit.AccountsAuditActivity;
import com.solvitec.hs.hgc.app.accounts.detail.AccountsDetailActivity;
import com.solvitec.hs.hgc.app.accounts.list.AccountsListActivity;

/**
 * 结算对数跳转页
 */
public class AccountsJumpUtils {

    /**
     * 跳转到结算对数列表页
     */
    public static void jumpToAccountsListActivity(Context context) {
        // Any exception from startActivity is logged and swallowed, so callers get no sign that
        // the screen did not open.
        try {
            context.startActivity(new Intent(context, AccountsListActivity.class));
        } catch (Exception e) {
            Log.e("AccountsJumpUtils", "jumpToAccountsListActivity failed", e);
        }
    }

    /**
     * 跳转到结算对数详情页
     *
     * @param completeId ctAcLogarithmId
     */
    public static void jumpToAccountsDetailActivity(Context context, int completeId) {
        try {
            Intent intent = new Intent(context, AccountsDetailActivity.class);
            // The detail and audit screens read "complete_id" with getIntExtra.
            intent.putExtra("complete_id", completeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("AccountsJumpUtils", "jumpToAccountsDetailActivity failed", e);
        }
    }

    /**
     * 跳转到审核页
     */
    public static void jumpToAuditActivity(Context context, int completeId) {
        try {
            Intent intent = new Intent(context, AccountsAuditActivity.class);
            // The audit screen reads this extra with a default of 0 and treats 0 as no id, with
            // its getData returning false, so 0 cannot serve as a real id.
            intent.putExtra("complete_id", completeId);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("AccountsJumpUtils", "jumpToAuditActivity failed", e);
        }
    }
}
