/*
 * Renders a row for the first tab and the initial list: creation time, submitter, and a status
 * badge shown only for SHZ and SHTG.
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

public class DayRoutineAdapter extends BaseRVAdapter<DayEntity.ListBean> {
    public DayRoutineAdapter(Context context, List<DayEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DayEntity.ListBean itemBean, int position) {
        holder.setText(R.id.tvNoticeTime, StringUtils.nullToBar(itemBean.createTime));
        holder.setText(R.id.tvNoticePeople, "提交人：" + StringUtils.nullToBar(itemBean.createUserName));
        TextView tvState = ((TextView) holder.getView(R.id.tvState));
        // Reset to visible because holders are recycled; a row hidden earlier would otherwise stay
        // hidden.
        tvState.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
            tvState.setText(RoutineEnum.SHZ.getName());
        } else if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHTG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            tvState.setText(RoutineEnum.SHTG.getName());
        }  else {
            tvState.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_day_notice_item;
    }
}
