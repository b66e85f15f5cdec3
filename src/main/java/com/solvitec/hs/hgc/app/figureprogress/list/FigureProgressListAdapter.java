/*
 * Binds one progress record to a row of the list layout. It shows the creator's avatar, the first
 * photo through GlideUtil, a photo count, the creator and company, the time, the ratio, the remark
 * and the building part. FigureProgressListActivity creates it with no data and fills it through
 * the RefreshListView.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class FigureProgressListAdapter extends BaseRVAdapter<FigureProgressListEntity.ListBean> {

    public FigureProgressListAdapter(Context context, List<FigureProgressListEntity.ListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_figure_progress_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, FigureProgressListEntity.ListBean bean, final int position) {
        // The same my_icon drawable is used while loading, on failure, and when userPhoto is null.
        // These options are built anew for every bound row.
        RequestOptions options = new RequestOptions().placeholder(mContext.getResources().getDrawable(R.mipmap.my_icon))
                .error(mContext.getResources().getDrawable(R.mipmap.my_icon))
                .fallback(mContext.getResources().getDrawable(R.mipmap.my_icon));
        Glide.with(mContext).load(bean.userPhoto).apply(options).into((ImageView) holder.getView(R.id.iv_user));
        GlideUtil.load(mContext,bean.imageList,(ImageView) holder.getView(R.id.iv_icon));
        // An empty or zero-size image list shows no count text. A list of 3 images shows "3张".
        holder.setText(R.id.tv_icon_count, ListUtils.getListSize(bean.imageList) == 0 ? "" : ListUtils.getListSize(bean.imageList) + "张");
        // Same rule as the detail screen: the company is added in parentheses only when userDecs
        // is non-empty.
        holder.setText(R.id.tv_username, bean.name + (StringUtils.isEmpty(bean.userDecs) ? "" : "(" + bean.userDecs + ")"));
        holder.setText(R.id.tv_time, bean.crateTime);
        holder.setText(R.id.tv_percent, bean.ratio);
        holder.setText(R.id.tv_desc, bean.remark);
        holder.setText(R.id.tv_part,bean.buildingName);
    }
}
