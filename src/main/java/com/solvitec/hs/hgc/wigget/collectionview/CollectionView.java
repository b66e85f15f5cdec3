/*
 * A collapsible section header. Clicking the header row toggles a separately supplied child view
 * between visible and gone and swaps the arrow icon to match. The child is not part of this view:
 * the caller hands it in with setChildView, and until then clicks do nothing.
 */
package com.solvitec.hs.hgc.wigget.collectionview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvitec.hs.hgc.R;

/**
 * 可折叠的标题栏：点击标题栏展开/收起setChildView给的view(它在布局里和标题栏并列)
 */
public class CollectionView extends LinearLayout {
    private TextView titleTV;
    private ImageView arrowIV;
    private View childView;

    public CollectionView(Context context) {
        this(context, null);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollectionView);
        // Read before recycle; a missing title attribute gives null, which leaves the title empty.
        String titleStr = typedArray.getString(R.styleable.CollectionView_title);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_collection, this);
        titleTV = view.findViewById(R.id.tv_collection_title);
        arrowIV = view.findViewById(R.id.iv_collection_arrow);
        titleTV.setText(titleStr);
        view.findViewById(R.id.ll_collection).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childView != null) {
                    // Toggles from the child's current visibility, so an INVISIBLE child counts as
                    // closed and gets opened.
                    setOpen(childView.getVisibility() != VISIBLE);
                }
            }
        });
    }

    /**
     * @param isOpen 初始是否展开
     */
    public void setChildView(View childView, boolean isOpen) {
        this.childView = childView;
        // Applies the starting state at once; setOpen dereferences the child, so a non-null view
        // is required.
        setOpen(isOpen);
    }

    private void setOpen(boolean isOpen) {
        childView.setVisibility(isOpen ? VISIBLE : GONE);
        // shangla is shown while open and xiala while closed.
        arrowIV.setImageResource(isOpen ? R.mipmap.shangla : R.mipmap.xiala);
    }

    public void setTitleString(String titleStr) {
        titleTV.setText(titleStr);
    }
}
