/*
 * Binds each acceptance node of a detail card to one row. A row shows the name followed by a colon
 * and the description. It can also show a three-column picture grid whose taps open a full-size
 * preview, and a state label with a time. The state row depends only on stateCodeColor, which
 * doubles as the color resource for the label.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.utils.BrowseImageUtils;

import java.util.List;

/**
 * 描述: 详情里的进度单元
 */

public class DetailAcceptAdapter extends BaseRVAdapter<DetailAcceptItemBean> {

    public DetailAcceptAdapter(Context context, List<DetailAcceptItemBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailAcceptItemBean data, int position) {
        holder.setText(R.id.tv_card_name, StringUtils.nullToBar(data.name) + ":");
        TextView contentTV = (TextView) holder.getView(R.id.tv_card_content);
        RecyclerView imgRF = (RecyclerView) holder.getView(R.id.rv_accept);
        // Rows are recycled, so visibility is set on both branches. Otherwise a row without
        // pictures could keep a grid from an earlier item.
        if (ListUtils.isNotEmpty(data.imgs)){
            imgRF.setVisibility(View.VISIBLE);
            // A fresh image adapter and grid manager are built on every bind, so each row's grid
            // shows only its own item's pictures.
            DetailAcceptImageAdapter adapter = new DetailAcceptImageAdapter(mContext, data.imgs);
            imgRF.setLayoutManager(new GridLayoutManager(mContext, 3));
            imgRF.setAdapter(adapter);
            adapter.setOnItemClickListner(new OnItemClickListner2<String>() {
                @Override
                public void onItemClickListner(View view, int position, String bean) {
                    // 预览图片
                    BrowseImageUtils.lookBigImg(mContext, bean);
                }
            });
        }else {
            imgRF.setVisibility(View.GONE);
        }
        contentTV.setText(StringUtils.nullToBar(data.content));
        TextView stateTV = (TextView) holder.getView(R.id.tv_state);
        TextView timeTV = (TextView) holder.getView(R.id.tv_time);

        // Zero means no state, and both the state label and the time are hidden. Any other value
        // is used as a color resource id. For example, a node built with 0 shows only its name,
        // content and pictures.
        if (data.stateCodeColor == 0) {
            stateTV.setVisibility(View.GONE);
            timeTV.setVisibility(View.GONE);
        } else {
            stateTV.setVisibility(View.VISIBLE);
            timeTV.setVisibility(View.VISIBLE);

            timeTV.setText(StringUtils.nullToBar(data.time));

            if (data.stateCodeColor == 0) {
                stateTV.setVisibility(View.GONE);
                timeTV.setVisibility(View.GONE);
            } else {
                stateTV.setVisibility(View.VISIBLE);
                timeTV.setVisibility(View.VISIBLE);
                stateTV.setText(StringUtils.nullToEmpty(data.stateNmae));
                stateTV.setTextColor(mContext.getResources().getColor(data.stateCodeColor));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_accept_card_item;
    }
}
