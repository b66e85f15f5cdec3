/*
 * Styles itself in code as a small badge: a rounded filled background, white 10sp centered text
 * and side padding, with dp values scaled by screen density.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数量角标：红底白字的圆角小标签，如 "+3"
 */
public class CountView extends AppCompatTextView {

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F37777"));
        // Multiplying by density turns dp into px, e.g. density 2 gives a 16px radius and 8px side
        // padding.
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }

    /**
     * 设置角标上的数字
     */
    public void setCountText(String count) {
        setText(count);
    }
}
