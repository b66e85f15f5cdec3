/*
 * Shows one row per approval process node: the node name followed by a colon, and below it a
 * nested list of that node's users. Each row builds its own FlowChartItemAdapter over the node's
 * userList and sets it on the row's inner RecyclerEmptyView.
 */
package com.solvitec.hs.hgc.app.value.process;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 项目简介 审批流程-流程图 适配器
 */

public class FlowChartAdapter extends BaseRVAdapter<ValueProcessEntity.ProcessNodeUserInfoBean> {

    public FlowChartAdapter(Context mContext, List<ValueProcessEntity.ProcessNodeUserInfoBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_flowchart_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ValueProcessEntity.ProcessNodeUserInfoBean bean, int position) {
        holder.setText(R.id.tv_nodeName, StringUtils.nullToBar(bean.processNodeName) + ": ");
        RecyclerEmptyView recyclerView = holder.getView(R.id.rev_node);
        // A new inner adapter is made on every bind, so a recycled row shows only the current
        // node's users and never keeps those of the node it showed before.
        FlowChartItemAdapter itemAdapter = new FlowChartItemAdapter(mContext, bean.userList);
        recyclerView.setAdapter(itemAdapter);
    }
}
