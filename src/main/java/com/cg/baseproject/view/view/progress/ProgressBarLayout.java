/*
 * Builds a loading overlay in code, a spinner above a grey tip text centred as one block, and show
 * and hide toggle the whole view's visibility.
 */
package com.cg.baseproject.view.view.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面加载中的遮罩：居中的转圈和"加载中..."，show显示、hide隐藏
 */
public class ProgressBarLayout extends FrameLayout {

    public ProgressBarLayout(Context context) {
        this(context, null);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(new ProgressBar(context));
        TextView tipTV = new TextView(context);
        tipTV.setText("加载中...");
        tipTV.setTextColor(Color.parseColor("#999999"));
        // setTextSize with a bare float uses sp, so the tip follows the user's font size setting.
        tipTV.setTextSize(14);
        content.addView(tipTV);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 显示时挡住下面的内容，不让点击穿透
        setClickable(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so a hidden overlay takes no space and receives no touches.
        setVisibility(GONE);
    }
}
