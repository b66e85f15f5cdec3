/*
 * Builds a menu dialog entirely in code, with no layout resource: a white vertical list of
 * centered item rows with hairline separators, then a gray gap and a bottom button. Each click
 * dismisses the dialog before calling the listener. The window is stretched to full width and
 * placed by the given gravity, and the dialog is returned without being shown.
 */
package com.cg.baseproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;

import java.util.List;

/**
 * 通用弹窗
 */
public class DialogUIUtils {

    /**
     * 创建一个菜单弹窗(调用返回值的show()显示)：一列条目加底部按钮，点击后关闭弹窗并回调
     *
     * @param bottomTxt        底部按钮文字，如"取消"
     * @param gravity          弹窗位置，如 Gravity.BOTTOM
     * @param cancleable       返回键是否可关闭
     * @param outsideTouchable 点击弹窗外是否可关闭
     */
    public static Dialog showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity, boolean cancleable,
                                   boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        // Density converts dp to pixels: at density 3, rows are 150 px high, the gap 24 px and
        // each separator 1 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // A null list yields a sheet holding only the gap and the bottom button.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // The loop index is copied into a final local so the click listener reports this
                // row's position in datas.
                final int position = i;
                final TextView itemTV = createItem(context, datas.get(i).getTitle(), Color.parseColor("#333333"));
                itemTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            // Only the shown text and the index reach the listener; the item's
                            // TieBean id is not passed.
                            listener.onItemClick(itemTV.getText(), position);
                        }
                    }
                });
                content.addView(itemTV);
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // Half a dp, never under one pixel: density 1.5 gives 0, which is raised to 1;
                // density 4 gives 2.
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (density / 2))));
            }
        }
        View gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#F5F5F5"));
        content.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        TextView bottomTV = createItem(context, bottomTxt, Color.parseColor("#999999"));
        bottomTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onBottomBtnClick();
                }
            }
        });
        content.addView(bottomTV);

        // Android requires window features to be requested before content is set, so this call
        // must precede setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent drawable replaces the theme's window background, so only the white
            // layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Every row, items and bottom button alike, is a 16 sp centered label 50 dp high that fills
     * the width.
     */
    private static TextView createItem(Context context, CharSequence text, int color) {
        TextView itemTV = new TextView(context);
        itemTV.setText(text);
        itemTV.setTextColor(color);
        itemTV.setTextSize(16);
        itemTV.setGravity(Gravity.CENTER);
        itemTV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density)));
        return itemTV;
    }
}
