/*
 * Grid adapter for a node's pictures: each string is handed to GlideUtil.load for the cell's
 * ImageView. DetailAcceptAdapter creates it and attaches the click handling.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview;

import android.content.Context;
import android.widget.ImageView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class DetailAcceptImageAdapter extends BaseRVAdapter<String> {

    public DetailAcceptImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, int position) {
        // The position is not used; each cell depends only on its string.
        GlideUtil.load(mContext, data, (ImageView) holder.getView(R.id.gridImg));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_accept_image;
    }

}
