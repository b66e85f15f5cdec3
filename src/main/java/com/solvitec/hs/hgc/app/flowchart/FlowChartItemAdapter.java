/*
 * Inner list adapter that shows each user of a process node as a single line of text.
 */
package com.solvitec.hs.hgc.app.flowchart;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 子布局
 */
public class FlowChartItemAdapter extends BaseRVAdapter<FlowChartEntity.ProcessNodeUserInfoBean.UserListBean> {

    public FlowChartItemAdapter(Context context, List<FlowChartEntity.ProcessNodeUserInfoBean.UserListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, FlowChartEntity.ProcessNodeUserInfoBean.UserListBean item, int position) {
        // The line has the form "name (description)": userName "A" with userDesc "B" gives "A
        // (B)", and nullToBar fills in either part when it is null.
        holder.setText(R.id.tv_userName, StringUtils.nullToBar(item.userName) +" ("+ StringUtils.nullToBar(item.userDesc) + ")");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_flowchart_item_item;
    }
}
