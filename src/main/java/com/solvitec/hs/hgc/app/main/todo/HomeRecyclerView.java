package com.solvitec.hs.hgc.app.main.todo;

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
        // The height spec from the parent is not used; in its place the list is measured at most
        // ScreenUtils.getScreenHeight() high.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), MeasureSpec.AT_MOST));
    }
}
