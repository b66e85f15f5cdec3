/*
 * Binds each brief to one row: title, a read or unread label with its colour, the start-to-end
 * cycle, content and sync time, with dates formatted through DateUtils.
 */
package com.solvitec.hs.hgc.app.briefreport.list;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class BriefReportAdapter extends BaseRVAdapter<BriefReportEntity.ListBean> {

    public BriefReportAdapter(Context context, List<BriefReportEntity.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_brief_report;
    }

    @Override
    protected void bindData(BaseViewHolder holder, BriefReportEntity.ListBean entity, int position) {
        holder.setText(R.id.tvTitle, entity.brTitle);

        TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
        // readFlag 0 counts as unread; any other value shows as read.
        tvStatus.setText(entity.readFlag == 0 ? "未读" : "已读");
        // Unread is shown in red and read in green.
        tvStatus.setTextColor(entity.readFlag == 0 ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.green));

        // Both ends use the same day format, giving a range in the form start date, dash, end
        // date.
        holder.setText(R.id.tvCycle, DateUtils.getTime(entity.brStartDate, "yyyy.MM.dd") + " - " + DateUtils.getTime(entity.brEndDate, "yyyy.MM.dd"));

        holder.setText(R.id.tvContent, entity.brContent);
        // Sync time also shows hours and minutes.
        holder.setText(R.id.tvTime, DateUtils.getTime(entity.syncTime, "yyyy.MM.dd HH:mm"));
    }
}
