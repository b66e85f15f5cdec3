package com.solvitec.hs.hgc.app.main.todo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.todo.list.TodoEntity;

import java.util.List;

public class TodoItemAdapter extends BaseRVAdapter<TodoEntity.ChildrenBean> {

    public TodoItemAdapter(Context context, List<TodoEntity.ChildrenBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TodoEntity.ChildrenBean data, int position) {
        holder.setText(R.id.tv_detailTitle, data.name);
        holder.setText(R.id.tv_detailCount, data.unReadCount + "");
        holder.setText(R.id.tv_detailDone, data.readCount + " 已办");

        TextView tvOver = (TextView) holder.getView(R.id.tv_detailOver);
        // Both overtime views are set in each branch because holders are reused; otherwise a row
        // with overtimeCount 0 shown after a row with 4 would keep the old badge.
        tvOver.setVisibility(data.overtimeCount > 0 ? View.VISIBLE : View.GONE);
        tvOver.setText(data.overtimeCount > 0 ? data.overtimeCount + "" : "");

        ImageView ivOver = (ImageView) holder.getView(R.id.iv_over);
        TextView tvChao = (TextView) holder.getView(R.id.tv_item_chao);
        if (data.overtimeCount > 0) {
            ivOver.setVisibility(View.VISIBLE);
            tvChao.setVisibility(View.VISIBLE);
            tvChao.setText(data.overtimeCount + "");
        } else {
            ivOver.setVisibility(View.GONE);
            tvChao.setVisibility(View.GONE);
        }

        ImageView ivDetailIcon = (ImageView) holder.getView(R.id.iv_detailIcon);
        RequestOptions requestOptions = new RequestOptions();
        // Glide loads data.icon into the icon view with default request options.
        Glide.with(mContext).load(data.icon).apply(requestOptions).into(ivDetailIcon);

        // A type with nothing unread, for example unReadCount 0 and readCount 7, gets the grey
        // background at 30% opacity. Any unread item restores the white background and full
        // opacity; both states are set explicitly because rows are reused.
        if (data.unReadCount == 0) {
            holder.getView(R.id.ll_content).setBackground(mContext.getResources().getDrawable(R.drawable.shape_todo_bg_grey_29));
            holder.getView(R.id.ll_content).setAlpha(0.3f);
        } else {
            holder.getView(R.id.ll_content).setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_29));
            holder.getView(R.id.ll_content).setAlpha(1f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_todo_detail;
    }


}
