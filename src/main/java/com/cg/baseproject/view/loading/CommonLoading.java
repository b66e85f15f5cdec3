/*
 * Wraps a non-cancelable Dialog showing a spinner above a message. The dialog is built on the
 * first showLoading and reused after that, so show and close can be called repeatedly;
 * closeLoading only dismisses it.
 */
package com.cg.baseproject.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 不可取消的加载框：转圈加提示文字，如"数据同步中..."
 */
public class CommonLoading {

    private final Context context;
    private final String msg;
    private Dialog dialog;

    public CommonLoading(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        // Showing is skipped for an Activity that is finishing, since its window can no longer
        // host a dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            content.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(8 * density);
            content.setBackground(background);
            content.addView(new ProgressBar(context));
            TextView msgTV = new TextView(context);
            msgTV.setText(msg);
            msgTV.setTextColor(Color.WHITE);
            msgTV.setTextSize(14);
            msgTV.setPadding(0, (int) (10 * density), 0, 0);
            content.addView(msgTV);

            dialog = new Dialog(context);
            // No title bar, so only the content box shows; requestWindowFeature has to come before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            // Neither the back key nor outside taps close it; only closeLoading does.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // The transparent window background leaves only the rounded box visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // The isShowing check keeps repeated calls from showing it twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void closeLoading() {
        // Does nothing if showLoading never built the dialog or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
