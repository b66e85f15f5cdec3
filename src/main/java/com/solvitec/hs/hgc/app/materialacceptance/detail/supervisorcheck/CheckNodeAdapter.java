/*
 * Binds each approval process node to one row, showing the node's name and the approver names held
 * in its approverName field. The supervisor check screen owns the list, rewrites approverName
 * after approvers are picked, and then asks this adapter to redraw.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class CheckNodeAdapter extends BaseRVAdapter<NodeEntity.ApproverAllNodeListBean> {

    public CheckNodeAdapter(Context context, List<NodeEntity.ApproverAllNodeListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, NodeEntity.ApproverAllNodeListBean entity, final int position) {
        holder.setText(R.id.tvNodeName, entity.processNodeName);
        TextView tvPeople = holder.getView(R.id.tvPeople);
        // Cleared first so that a reused row never keeps the names of a node it showed before.
        tvPeople.setText("");
        for (int i = 0; i < entity.processNodeApproverList.size(); i++){
            tvPeople.setText(StringUtils.nullToEmpty(entity.approverName));
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gc_ma_supervisor_check_node;
    }

}
