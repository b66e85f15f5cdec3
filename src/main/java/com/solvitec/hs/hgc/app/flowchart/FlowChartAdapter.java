/*
 * Outer list adapter. Each row shows one process node's name and contains an inner list of that
 * node's users, which FlowChartItemAdapter renders.
 */
package com.solvitec.hs.hgc.app.flowchart;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 父布局
 */
public class FlowChartAdapter extends BaseRVAdapter<FlowChartEntity.ProcessNodeUserInfoBean> {

    public FlowChartAdapter(Context context, List<FlowChartEntity.ProcessNodeUserInfoBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, FlowChartEntity.ProcessNodeUserInfoBean item, int position) {
        // A node named "Review" is labelled "Review: "; when the name is null, nullToBar supplies
        // the text before the colon.
        holder.setText(R.id.tv_nodeName, StringUtils.nullToBar(item.processNodeName) + ": ");//节点名称

        RecyclerEmptyView childRV = (RecyclerEmptyView) holder.getView(R.id.rev_node);
        // A new inner adapter is built on every bind, so a recycled row shows only the users of
        // the node it is bound to now.
        childRV.setAdapter(new FlowChartItemAdapter(mContext, item.userList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_flowchart_item;
    }
}
