/*
 * Builds a full-screen dialog whose root view acts as a colored mask around a panel holding cancel
 * and confirm buttons and a row of wheels that subclasses fill through addWheel. The constructor
 * wires all three taps: cancel closes, confirm closes and then calls the subclass's returnData
 * with the view last passed to show(View), and the mask closes only when outSideCancelable is set.
 * Subclasses add their wheels in their own constructors, after this one has built the layout.
 */
package com.cg.baseproject.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cg.baseproject.R;

/**
 * 选择器的外壳：全屏半透明遮罩上的一个面板(底部弹出，或isDialog时居中)，面板上有取消、确定和滚轮
 */
public abstract class BasePickerView {

    protected final Context context;
    private final Dialog dialog;
    protected final LinearLayout wheelsLayout;
    /**
     * show(View)时传入的view，确定时回传
     */
    private View clickView;

    protected BasePickerView(Context context, int backgroundColor, boolean isDialog, final boolean outSideCancelable) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pickerview, null);
        root.setBackgroundColor(backgroundColor);
        wheelsLayout = root.findViewById(R.id.picker_wheels);
        View content = root.findViewById(R.id.picker_content);
        if (isDialog) {
            // 30 dp converted to pixels; e.g. at density 2.0 the panel gets 60 px side margins and
            // is centered instead of keeping the layout's own placement.
            int margin = (int) (30 * context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.setMargins(margin, 0, margin, 0);
            content.setLayoutParams(params);
        }
        root.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before delivering the result, so a callback that calls show again reopens
                // the dialog rather than being undone by this dismiss.
                dismiss();
                returnData(clickView);
            }
        });
        root.findViewById(R.id.picker_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // outSideCancelable only governs mask taps; the back key is governed by
                // setCancelable(true) below and closes the dialog either way.
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });

        dialog = new Dialog(context);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window with no dim and match-parent size leaves the root's
            // backgroundColor as the only mask across the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
        }
    }

    /**
     * 点确定时把选中的结果交给回调
     */
    protected abstract void returnData(View clickView);

    /**
     * 加一个滚轮，label是它后面的单位文字(可为null)
     */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row equally among all wheels, while labels take only
        // their text width.
        wheelsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView labelTV = new TextView(context);
            labelTV.setText(label);
            labelTV.setTextColor(Color.parseColor("#333333"));
            wheelsLayout.addView(labelTV);
        }
        return picker;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 显示，确定时把v回传给回调
     */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
