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
        // The parent's height spec is ignored on every measure, and the screen height value is
        // passed instead.
        super.onMeasure(widthSpec, ScreenUtils.getScreenHeight());
    }
}
