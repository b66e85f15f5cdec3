/*
 * Shows each user of one process node as a single text row in the form "name (description)".
 * FlowChartAdapter creates one of these for every node row it binds.
 */
package com.solvitec.hs.hgc.app.value.process;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 项目简介 审批流程-流程图-流程节点 适配器
 */

public class FlowChartItemAdapter extends BaseRVAdapter<ValueProcessEntity.ProcessNodeUserInfoBean.UserListBean> {

    public FlowChartItemAdapter(Context mContext, List<ValueProcessEntity.ProcessNodeUserInfoBean.UserListBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_flowchart_item_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ValueProcessEntity.ProcessNodeUserInfoBean.UserListBean bean, int position) {
        // Each part goes through nullToBar on its own before it is joined. For example, userName
        // "A" and userDesc "B" give "A (B)".
        holder.setText(R.id.tv_userName, StringUtils.nullToBar(bean.userName) + " (" + StringUtils.nullToBar(bean.userDesc) + ")");
    }
}
