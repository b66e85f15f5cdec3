/*
 * Renders approval-process nodes as a vertical timeline. Each row gets a dot, a connector, the
 * node name, the time and an approver line, plus an optional explanation and an optional nested
 * list of attachments. The row's position decides the dot colour and whether the connector shows.
 * Attachments get their own DetailCardFileAdapter on each bind.
 */
package com.solvitec.hs.hgc.wigget.detailauditprocess;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardFileAdapter;

import java.util.List;

/**
 * 描述: 审批流程的时间线，第一个节点的圆点为蓝色，最后一个节点不画连线
 */
public class DetailAuditProcessAdapter extends BaseRVAdapter<DetailAuditProcessEntity> {

    public DetailAuditProcessAdapter(Context context, List<DetailAuditProcessEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_audit_process_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailAuditProcessEntity data, int position) {
        // Only row 0 gets the blue dot; every other row uses the other drawable.
        holder.getView(R.id.tv_point).setBackgroundResource(position == 0 ? R.drawable.cicle_change_blue : R.drawable.cicle_change_feise);
        // INVISIBLE rather than GONE keeps the line's space in the row. E.g. with 3 nodes, only
        // row 2 hides its line.
        holder.getView(R.id.tv_line).setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.tv_node_name, StringUtils.nullToBar(data.reviewNodeName));
        holder.setText(R.id.tv_time, data.reviewTime == 0 ? "-" : DateUtils.getDetailTime(data.reviewTime));
        String desc = StringUtils.isEmpty(data.reviewUserDesc) ? "" : "(" + data.reviewUserDesc + ")";
        // E.g. user Reviewer, post QA and status Approved show Reviewer(QA) Approved.
        String status = StringUtils.isEmpty(data.reviewStatusName) ? "" : " " + data.reviewStatusName;
        holder.setText(R.id.tv_name, StringUtils.nullToBar(data.reviewUserName) + desc + status);

        TextView explainTV = holder.getView(R.id.tv_explain);
        // Visibility and text are both set on every bind, because rows are recycled and may still
        // hold a previous node's state.
        explainTV.setVisibility(StringUtils.isNotEmpty(data.reviewExplain) ? View.VISIBLE : View.GONE);
        explainTV.setText(StringUtils.nullToEmpty(data.reviewExplain));

        RecyclerView fileRV = holder.getView(R.id.rv_file);
        if (ListUtils.isNotEmpty(data.attachList)) {
            fileRV.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on each bind of a row that has
            // attachments; the false argument is passed through to DetailCardFileAdapter.
            fileRV.setLayoutManager(new LinearLayoutManager(mContext));
            fileRV.setNestedScrollingEnabled(false);
            fileRV.setAdapter(new DetailCardFileAdapter(mContext, data.attachList, false));
        } else {
            // Hidden when the list is null or empty, so a recycled row does not keep showing
            // earlier attachments.
            fileRV.setVisibility(View.GONE);
        }
    }
}
