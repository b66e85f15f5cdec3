/*
 * Shows image urls in a three-column grid of square cells loaded with Glide; tapping a cell opens
 * ImagePagerActivity on the full list at that index with numbering and download turned on.
 * setImageList replaces the list held by the view and redraws the whole adapter.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.cg.baseproject.view.pictureviewer.PictureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格显示图片(每行3张，正方形)，点击看大图
 */
public class ImageGridView extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    private final List<String> imageList = new ArrayList<>();

    public ImageGridView(Context context) {
        this(context, null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setNestedScrollingEnabled(false);
        setAdapter(new ImageAdapter());
    }

    /**
     * 设置要显示的图片地址
     */
    public void setImageList(List<String> list) {
        imageList.clear();
        if (list != null) {
            imageList.addAll(list);
        }
        getAdapter().notifyDataSetChanged();
    }

    private class ImageAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the width spec as the height spec makes each cell as tall as it is wide;
            // with MATCH_PARENT width in three spans, each cell is a third of the row minus its
            // margins.
            ImageView imageView = new ImageView(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // 正方形：高度等于宽度
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            // A 3dp margin on every side puts neighbouring cells 6dp apart.
            int margin = (int) (3 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            return new ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Glide targets the recycled ImageView, replacing any earlier request on that view.
            Glide.with(getContext()).load(imageList.get(position)).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of captured at bind, so it stays
                    // right after the list changes; NO_POSITION means the holder has no current
                    // adapter position and the tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == NO_POSITION) {
                        return;
                    }
                    // The viewer gets the grid's own list object along with the tapped index.
                    ImagePagerActivity.startActivity(getContext(), new PictureConfig.Builder()
                            .setListData(imageList)
                            .setPosition(pos)
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .build());
                }
            });
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }
}
