/*
 * Shows a row of bordered text options for a single choice. setList rebuilds one TextView per
 * KeyValue and clears the choice; a tap goes through setChooseItemId, which records the position,
 * repaints every option through refreshStyle and fires the listener. choosePosition indexes both
 * dataList and the child views, so they must stay in step, which setList keeps by rebuilding both
 * together.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向单选：一排选项，选中的蓝色高亮
 */
public class HorizontalChooseView extends LinearLayout {

    private static final int COLOR_CHOOSE = Color.parseColor("#2F7BF6");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final List<KeyValue> dataList = new ArrayList<>();
    /**
     * -1 means nothing is chosen.
     */
    private int choosePosition = -1;
    private OnItemClick onItemClick;

    public HorizontalChooseView(Context context) {
        this(context, null);
    }

    public HorizontalChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置选项，显示KeyValue的name；清除原来的选中
     */
    public void setList(List<KeyValue> list) {
        // The entries are copied into dataList, so later adds or removals on the caller's list do
        // not change the options.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        choosePosition = -1;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < dataList.size(); i++) {
            TextView itemTV = new TextView(getContext());
            itemTV.setText(dataList.get(i).name);
            itemTV.setTextSize(14);
            itemTV.setGravity(Gravity.CENTER);
            itemTV.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins((int) (5 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));
            // Copy of i for the listener, so each option reports its own index.
            final int position = i;
            itemTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChooseItemId(position);
                }
            });
            addView(itemTV, params);
        }
        // Paints every option in the normal color, since choosePosition is now -1.
        refreshStyle();
    }

    /**
     * 选中第position个选项并回调点击事件
     */
    @SuppressWarnings("unchecked")
    public void setChooseItemId(int position) {
        // Out-of-range positions, -1 included, are ignored and keep the current choice.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        choosePosition = position;
        refreshStyle();
        // The listener also fires when this is called from code, not only on taps, and choosing
        // the same option again fires it again.
        if (onItemClick != null) {
            onItemClick.onClickItem(getChildAt(position), position, dataList.get(position));
        }
    }

    /**
     * 选中的选项，没有选中时为空列表
     */
    public List<KeyValue> getChooseData() {
        List<KeyValue> chooseList = new ArrayList<>();
        // The result holds at most one item.
        if (choosePosition >= 0 && choosePosition < dataList.size()) {
            chooseList.add(dataList.get(choosePosition));
        }
        return chooseList;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private void refreshStyle() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView itemTV = (TextView) getChildAt(i);
            // The chosen option gets COLOR_CHOOSE for border and text, all others COLOR_NORMAL; a
            // new drawable per view keeps the borders independent.
            int color = i == choosePosition ? COLOR_CHOOSE : COLOR_NORMAL;
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            // The stroke is 1dp truncated to whole pixels, e.g. density 2.75 gives 2px.
            border.setStroke((int) density, color);
            itemTV.setBackground(border);
            itemTV.setTextColor(color);
        }
    }

    /**
     * 选项点击：点击的view、位置、选项数据
     */
    public interface OnItemClick<T> {
        void onClickItem(View view, Integer position, T data);
    }
}
