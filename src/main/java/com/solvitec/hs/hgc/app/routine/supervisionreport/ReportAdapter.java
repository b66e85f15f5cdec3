/*
 * Renders one supervision-report row: the file name, the file path passed through
 * StringUtils.nullToBar, and a coloured status badge that is shown only for two audit codes.
 */
package com.solvitec.hs.hgc.app.routine.supervisionreport;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;

import java.util.List;

/**
 * @function: 监理报告列表适配器
 */

public class ReportAdapter extends BaseRVAdapter<ReportEntity.ListBean> {

    public ReportAdapter(Context context, List<ReportEntity.ListBean> list)
    {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_report_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ReportEntity.ListBean item, int position)
    {
        holder.setText(R.id.tvName, item.fileName);
        holder.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(item.filePath));

        //状态
        TextView tvState = (TextView) holder.getView(R.id.tvState);
        // Rows are reused, so visibility is reset on every bind; otherwise a badge hidden for an
        // earlier row would stay hidden.
        tvState.setVisibility(View.VISIBLE);
        // The badge is picked by comparing checkStatusCode with the RoutineEnum codes: under
        // review gets blue and approved gets green.
        if (StringUtils.equalsStr(item.checkStatusCode, RoutineEnum.SHZ.getCode()))
        {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
            tvState.setText(RoutineEnum.SHZ.getName());
        }
        else if (StringUtils.equalsStr(item.checkStatusCode, RoutineEnum.SHTG.getCode()))
        {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            tvState.setText(RoutineEnum.SHTG.getName());
        }
        else
        {
            // Any other status code hides the badge.
            tvState.setVisibility(View.GONE);
        }
    }
}
