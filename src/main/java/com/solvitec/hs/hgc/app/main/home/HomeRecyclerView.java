package com.solvitec.hs.hgc.app.main.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.android.ScreenUtils;

public class HomeRecyclerView extends RecyclerView {
    public HomeRecyclerView(Context context) {
        super(context);
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored on every measure; the list is at most the screen's height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), MeasureSpec.AT_MOST));
    }
}
