/*
 * Binds one inspection report per row: its code, status label, batch, inspection period and last
 * update time. The label's text and colour come from matching reportStatus against four
 * ReportStatusEnum codes. A status that matches none of them hides the label.
 */
package com.solvitec.hs.hgc.app.inspectreport.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.inspectreport.ReportStatusEnum;

import java.util.List;

public class InspectReportAdapter extends BaseRVAdapter<IRListEntity.ListBean> {
    public InspectReportAdapter(Context context, List<IRListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_inspect_report;
    }

    @Override
    protected void bindData(BaseViewHolder holder, IRListEntity.ListBean item, int position) {
        holder.setText(R.id.tvReportId,item.inspectReportCode);
        TextView tvState = (TextView) holder.getView(R.id.tvState);
        // Visibility is reset first because a recycled row may have hidden the label for a
        // previous item.
        tvState.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(item.reportStatus, ReportStatusEnum.DFQ.getCode())){
            tvState.setText("待发起");
            tvState.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }else
        if (StringUtils.equalsStr(item.reportStatus, ReportStatusEnum.SHZ.getCode())){
            tvState.setText("审批中");
            tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else
        if (StringUtils.equalsStr(item.reportStatus, ReportStatusEnum.SHTH.getCode())){
            tvState.setText("审批退回");
            tvState.setTextColor(mContext.getResources().getColor(R.color.red));
        }else
        if (StringUtils.equalsStr(item.reportStatus, ReportStatusEnum.SHTG.getCode())){
            tvState.setText("审批通过");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            // An unmatched status hides the label rather than leaving the text from a recycled
            // row.
            tvState.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvBatch,item.batchName);
        // The period shows the start and end dates joined by a separator, each formatted by
        // DateUtils.getTime; updateTime uses the more detailed getDetailTime format.
        holder.setText(R.id.tvInspectTime,DateUtils.getTime(item.inspectStrDt)+" 至 "+DateUtils.getTime(item.inspectEndDt));
        holder.setText(R.id.tvUpdateTime,DateUtils.getDetailTime(item.updateTime));
    }
}
