/*
 * Adapts a list of picture paths to a grid of thumbnails, each with a delete badge. The list is
 * the caller's own object. A confirmed delete removes the path from that list, refreshes the grid,
 * and then reports the removed path to iNotify. Tapping a thumbnail only forwards the path to
 * onViewClickListener.
 */
package com.solvitec.hs.hgc.wigget.picgridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.INotify;
import com.solvitec.hs.hgc.common.listener.OnClickListener;
import com.solvitec.hs.hgc.common.listener.OnViewClickListener;

import java.util.List;

public class RecyclerViewImageAdapter extends RecyclerView.Adapter<RecyclerViewImageAdapter.UriViewHolder> {

    /**
     * Held by reference, not copied, so a removal here shrinks the owner's list too.
     */
    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    private OnViewClickListener<String> onViewClickListener;
    private INotify iNotify;
    private boolean canDelete = true;

    public RecyclerViewImageAdapter(Context context, List<String> mUris) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = mUris;
    }

    @Override
    public UriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UriViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(UriViewHolder holder, int position) {

        // Captured as final so the listeners below act on this path.
        final String pictureUrl = list.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // Shows the loading placeholder until Glide has loaded the path into the thumbnail.
        requestOptions.placeholder(R.mipmap.app_loading);
        Glide.with(context).load(pictureUrl).apply(requestOptions).into(holder.img);
        RequestOptions options = new RequestOptions();
        options.override(400, 400);
        Glide.with(context)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .load(pictureUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>(400, 400) {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                    }
                });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClick(v, pictureUrl);
                }
            }
        });
        // canDelete is read only while binding, so changing it takes effect on rows bound
        // afterwards.
        if (canDelete) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert(new OnClickListener() {
                    @Override
                    public void onClick(Object object, int position) {
                        // Only position 0 is acted on, which is the only value showAlert forwards.
                        if (position == 0) {
                            // Removes by value, which drops the first equal entry. If the list
                            // holds duplicates, the earliest copy goes and not necessarily the
                            // tapped row.
                            list.remove(pictureUrl);
                            notifyDataSetChanged();
                            if (iNotify != null) {
                                iNotify.notify(pictureUrl);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class UriViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView imgDelete;

        UriViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img = itemView.findViewById(R.id.img);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * Takes a raw OnViewClickListener and stores it in the String-typed field.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setiNotify(INotify iNotify) {
        this.iNotify = iNotify;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Builds a modal alert with a cancel label and one confirm button. Only a click reported as
     * position 0 reaches the listener, and a null listener is ignored.
     */
    protected void showAlert(final OnClickListener onClickListener) {
        AlertView mAlertView = new AlertView("提示", "确定删除？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (onClickListener != null) {
                        onClickListener.onClick(o,position);
                    }
                }

            }
        });
        mAlertView.show();
    }
}
