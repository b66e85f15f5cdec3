/*
 * Turns each CommunicationInfo into one row of the list layout by filling six text views.
 */
package com.solvitec.hs.hgc.app.communication.list;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

class CommunicationListAdapter extends BaseRVAdapter<CommunicationInfo> {

    public CommunicationListAdapter(Context context, List<CommunicationInfo> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, CommunicationInfo data, int position) {
        // publishTime is a primitive long, so it cannot be null. The other texts go through
        // StringUtils.nullToBar to handle null strings.
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(data.publishTime));
        holder.setText(R.id.tv_project, StringUtils.nullToBar(data.busProjectName));
        holder.setText(R.id.tv_contract_name, StringUtils.nullToBar(data.contractName));
        // Field-to-view mapping: logarithmLevel fills tv_dsjd, logarithmType fills tv_dscj and
        // tipicalName fills tv_dszt. Reordering these lines changes which label shows which value.
        holder.setText(R.id.tv_dsjd, StringUtils.nullToBar(data.logarithmLevel));
        holder.setText(R.id.tv_dscj, StringUtils.nullToBar(data.logarithmType));
        holder.setText(R.id.tv_dszt, StringUtils.nullToBar(data.tipicalName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_work_communication_item;
    }
}
