/*
 * Renders each plan point as one row of a vertical timeline. A row shows the name, duty user, an
 * optional level tag, report and return counters, planned dates, an audit badge and a time-state
 * marker with connecting lines. Rows reset the visibility of every view they might hide, because
 * recycled rows would otherwise keep the previous item's state. The connector between two rows is
 * drawn from both of them: the upper row's bottom line and the lower row's top line take their
 * look from the upper row's time state.
 */
package com.solvitec.hs.hgc.app.progressplan.pointlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.PlanPointAuditEnum;
import com.solvitec.hs.hgc.app.progressplan.common.PlanPointTimeEnum;

import java.util.List;

public class ProgressListAdapter extends BaseRVAdapter<ProgressListInfo> {


    /**
     * data may be null, as PlanPointListActivity passes null when it creates the adapter.
     */
    public ProgressListAdapter(Context c, List<ProgressListInfo> data) {
        super(c, data);
    }


    /**
     * pos indexes datas, the adapter's list. It is used to find the first and last rows and to
     * look at the row before this one.
     */
    @Override
    protected void bindData(BaseViewHolder holder, ProgressListInfo data, int pos) {

        holder.setText(R.id.tv_point_name, data.nodeName);
        holder.setText(R.id.tv_people, data.mainDutyUser);
        TextView levelTV = (TextView) holder.getView(R.id.tv_dengji);
        // The level tag is removed from the layout when the name is empty; otherwise it is shown
        // with the name.
        if (StringUtils.isEmpty(data.nodeLevelName)) levelTV.setVisibility(View.GONE);
        else {
            levelTV.setVisibility(View.VISIBLE);
            levelTV.setText(data.nodeLevelName);
        }

        TextView huibaoTV = (TextView) holder.getView(R.id.tv_huibao);
        // A count of 0 removes the counter; any other count is shown inside its label text.
        if (data.nodeReportCount == 0) huibaoTV.setVisibility(View.GONE);
        else {
            huibaoTV.setVisibility(View.VISIBLE);
            huibaoTV.setText("已汇报" + data.nodeReportCount + "次");
        }

        TextView tuihuiTV = (TextView) holder.getView(R.id.tv_tuihui);
        if (data.nodeReturnCount == 0) tuihuiTV.setVisibility(View.GONE);
        else {
            tuihuiTV.setVisibility(View.VISIBLE);
            tuihuiTV.setText("已退" + data.nodeReturnCount + "次");
        }

        // The end time also feeds the separate month-day and four-digit year fields below.
        holder.setText(R.id.tv_time, DateUtils.getTime(data.nodeBeginTime) + " 至 " + DateUtils.getTime(data.nodeEndTime));
        holder.setText(R.id.tv_yue, DateUtils.format(data.nodeEndTime, "MM-dd"));
        holder.setText(R.id.tv_year, DateUtils.format(data.nodeEndTime, "yyyy"));

        ImageView stateIV = (ImageView) holder.getView(R.id.iv_audit_state);
        LinearLayout llReal = (LinearLayout) holder.getView(R.id.ll_real);
        // Default state: the badge is shown and the actual-time row is hidden. Each branch below
        // changes only what its status needs.
        stateIV.setVisibility(View.VISIBLE);
        llReal.setVisibility(View.GONE);
        // Not-started points show no badge; each other listed status sets its own badge image.
        if (data.nodeStatusCode == PlanPointAuditEnum.NODE_NOT_START.getCode()) {
            stateIV.setVisibility(View.GONE);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_BACK.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_yth);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_REPORT.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_yhb);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_CHECK.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_dsh);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_FINISH.getCode()) {
            // Only finished points show the actual start and end times.
            stateIV.setBackgroundResource(R.mipmap.plan_ytg);
            llReal.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_real_time, DateUtils.getTime(data.nodeActualBeginTime) + " 至 " + DateUtils.getTime(data.nodeActualEndTime));
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_INNER_NO_START.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_dcnbwsh);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_INNER_CHECK.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_dcnbshz);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_INNER_BACK.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_dcnbyth);
        } else if (data.nodeStatusCode == PlanPointAuditEnum.NODE_INNER_FINISH.getCode()) {
            stateIV.setBackgroundResource(R.mipmap.plan_dcnbshwc);
        }


        TextView tvTimeStatus = (TextView) holder.getView(R.id.tv_time_state);
        TextView tvTopLine = (TextView) holder.getView(R.id.tv_up_line);
        TextView tvBottomLine = (TextView) holder.getView(R.id.tv_line_down);
        TextView tvUpPoint = (TextView) holder.getView(R.id.tv_up_point);
        TextView tvBelowPoint = (TextView) holder.getView(R.id.tv_down_point);
        // All four timeline pieces are made visible first, then the ends are trimmed. The first
        // row loses its top line and its upper point; INVISIBLE keeps the top line's space. The
        // last row loses its bottom line and its lower point. A list with one row loses all four.
        tvTopLine.setVisibility(View.VISIBLE);
        tvUpPoint.setVisibility(View.VISIBLE);
        tvBottomLine.setVisibility(View.VISIBLE);
        tvBelowPoint.setVisibility(View.VISIBLE);
        if (0 == pos) {
            tvTopLine.setVisibility(View.INVISIBLE);
            tvUpPoint.setVisibility(View.GONE);
        }
        if (datas.size() - 1 == pos) {
            tvBottomLine.setVisibility(View.GONE);
            tvBelowPoint.setVisibility(View.GONE);
        }
        ImageView ivTimeStatus = (ImageView) holder.getView(R.id.iv_state);
        TextView tvLineState = (TextView) holder.getView(R.id.tv_line_state);
        tvTimeStatus.setText(StringUtils.nullToBar(data.nodeTimeStatusName));

        // Each time status sets four things together: label colour, bottom line, status bar shape
        // and icon. Only NO_START gives the bottom line line_vertical_feise; the other statuses
        // use line_vertical.
        if (data.nodeTimeStatusCode == PlanPointTimeEnum.NO_START.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.textQianColor));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical_feise);
            tvLineState.setBackgroundResource(R.drawable.shape_qianfei_left_29);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_wks);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.NORMAL.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue_left_29);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_zcjx);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.PREDICT_OVERTIME.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue_orgen_29);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_yjwq);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.OVERTIME.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue_red_29);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_yq);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.REPORT_FINISH.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.textColor));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_feise);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_hbwc);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.SCHE_FINISH.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_wancheng);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.OVER_FINISH.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_blue_orgen_29);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_yqwc);
        } else if (data.nodeTimeStatusCode == PlanPointTimeEnum.AHEAD_FINISH.getCode()) {
            tvTimeStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            tvBottomLine.setBackgroundResource(R.drawable.line_vertical);
            tvLineState.setBackgroundResource(R.drawable.shape_green);
            ivTimeStatus.setBackgroundResource(R.mipmap.plan_p_tq);
        }

        // The top line follows the previous row's time status the same way that row chose its
        // bottom line. For example, if row 2 is NO_START, row 3's top line gets
        // line_vertical_feise.
        if (pos != 0) {
            if (datas.get(pos - 1).nodeTimeStatusCode == PlanPointTimeEnum.NO_START.getCode())
                tvTopLine.setBackgroundResource(R.drawable.line_vertical_feise);
            else
                tvTopLine.setBackgroundResource(R.drawable.line_vertical);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_progress_plan_item;
    }
}
