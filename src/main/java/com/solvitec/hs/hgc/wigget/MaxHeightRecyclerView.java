/*
 * Lets a RecyclerView grow with its content up to a pixel limit. It reads the limit once from
 * android:maxHeight when constructed. onMeasure then swaps in an AT_MOST spec of that size
 * whenever the parent gives no limit or a larger one.
 */
package com.solvitec.hs.hgc.wigget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

/**
 * 高度随内容变化、但不超过android:maxHeight的RecyclerView(没设时为屏幕高度的一半)
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Falls back to half the screen height in pixels, e.g. 960 on a 1920-pixel-tall display.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight,
                context.getResources().getDisplayMetrics().heightPixels / 2);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 给定的高度不超过maxHeight时照用，否则最多maxHeight
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > maxHeight) {
            // AT_MOST lets short content stay short while long content stops at maxHeight and
            // scrolls inside.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
