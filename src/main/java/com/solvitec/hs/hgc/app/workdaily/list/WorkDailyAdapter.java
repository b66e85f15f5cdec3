/*
 * Binds one daily report per list row: title, reporter, report time and a status label whose
 * background colour follows the status code. BACK and PASS reports also show a reviewer row with
 * review time and reviewer name. For every other status that row stays hidden.
 */
package com.solvitec.hs.hgc.app.workdaily.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyEnum;

import java.util.List;

/**
 * @desc : 施工日报adapter
 */
public class WorkDailyAdapter extends BaseRVAdapter<WorkDailyEntity.ListBean> {

    public WorkDailyAdapter(Context context, List<WorkDailyEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_work_daily_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, WorkDailyEntity.ListBean data, int position) {
        holder.setText(R.id.tv_title, data.dayReportName);
        holder.setText(R.id.tv_name, data.reportUserName + "(" + StringUtils.nullToBar(data.reportUserNameDesc) + ")");
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(data.reportTime));

        TextView tvState = holder.getView(R.id.tv_state);
        tvState.setText(StringUtils.nullToBar(data.dayReportStatusCodeDesc));
        LinearLayout llAudit = holder.getView(R.id.ll_audit);
        // The reviewer row is hidden first on every bind because rows are reused. Otherwise a row
        // that last showed a BACK or PASS report would keep its reviewer row for an AUDITING or
        // ZAN_CUN report.
        llAudit.setVisibility(View.GONE);

        if (StringUtils.equalsIgnoreCaseStr(data.dayReportStatusCode, WorkDailyEnum.AUDITING.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_green);
        } else if (StringUtils.equalsIgnoreCaseStr(data.dayReportStatusCode, WorkDailyEnum.ZAN_CUN.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_yellow);
        } else if (StringUtils.equalsIgnoreCaseStr(data.dayReportStatusCode, WorkDailyEnum.BACK.getCode()) ||
                StringUtils.equalsIgnoreCaseStr(data.dayReportStatusCode, WorkDailyEnum.PASS.getCode())) {
            llAudit.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_audit_time, DateUtils.getDetailTime(data.reviewTime));
            holder.setText(R.id.tv_audit_name, data.reviewUserName + "(" + StringUtils.nullToBar(data.reviewUserNameDesc) + ")");

            if (StringUtils.equalsIgnoreCaseStr(data.dayReportStatusCode, WorkDailyEnum.BACK.getCode())) {
                tvState.setBackgroundResource(R.drawable.shape_red);
            } else {
                tvState.setBackgroundResource(R.drawable.shape_blue);
            }
        }
    }
}
