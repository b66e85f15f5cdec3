// Stand-in for the AlertView library (com.bigkoo.alertview), which no registry serves here.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部操作菜单（ActionSheet）或居中提示框（Alert）。条目依次为 destructive 数组、others 数组，
 * 序号从 0 起；取消条目回调 -1。点击任一条目先关闭弹框，再回调监听。
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int CANCEL_POSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            addText(content, title, 17, Color.BLACK, pad, null);
        }
        if (msg != null) {
            addText(content, msg, 14, Color.DKGRAY, pad, null);
        }
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        int destructiveCount = items.size();
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        for (int i = 0; i < items.size(); i++) {
            addText(content, items.get(i), 16, i < destructiveCount ? Color.RED : Color.rgb(0, 122, 255), pad, i);
        }
        if (cancel != null) {
            addText(content, cancel, 16, Color.GRAY, pad, CANCEL_POSITION);
        }

        // The prompt is an android.app.Dialog here; the AlertView library instead adds its own
        // view, with animations, to the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (style == Style.ActionSheet) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * position 为 null 时是不可点的标题/内容行。
     */
    private void addText(LinearLayout parent, String text, int sp, int color, int pad, final Integer position) {
        TextView tv = new TextView(parent.getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        if (position != null) {
            tv.setOnClickListener(v -> {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            });
        }
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        dialog.show();
    }
}
