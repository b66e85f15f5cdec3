/*
 * Renders a row for the third tab: record number, creation time, and a status badge coloured for
 * SHZ, SHTG or SHTH and hidden for anything else.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;

import java.util.List;

public class DaySafeAdapter extends BaseRVAdapter<DayEntity.ListBean> {
    public DaySafeAdapter(Context context, List<DayEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DayEntity.ListBean itemBean, int position) {
        holder.setText(R.id.tvNo, StringUtils.nullToBar(itemBean.workNo));
        holder.setText(R.id.tvTime, "创建时间：" + StringUtils.nullToBar(itemBean.createTime));
        TextView tvState = ((TextView) holder.getView(R.id.tvState));
        // Reset each bind so a recycled holder hidden for an unknown status shows its badge again
        // when rebound to a known one.
        tvState.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
            tvState.setText(RoutineEnum.SHZ.getName());
        } else if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHTG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            tvState.setText(RoutineEnum.SHTG.getName());
        }else if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHTH.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_red_29);
            tvState.setText(RoutineEnum.SHTH.getName());
        } else {
            // CG and any unrecognised code fall through here, so no badge is shown.
            tvState.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_day_work_safe;
    }
}
