/*
 * Renders a row for the second tab: record number, creator, creation time, and a coloured status
 * badge. The badge appears only for four RoutineEnum statuses.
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

public class DayAdapter extends BaseRVAdapter<DayEntity.ListBean> {
    public DayAdapter(Context context, List<DayEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DayEntity.ListBean itemBean, int position) {
        // Null fields are passed through StringUtils.nullToBar, so a missing value still shows
        // placeholder text instead of an empty or "null" label.
        holder.setText(R.id.tvNoticeTitle, StringUtils.nullToBar(itemBean.workNo));
        holder.setText(R.id.tvNoticeBh, "施工单位：" + StringUtils.nullToBar(itemBean.createUserName));
        holder.setText(R.id.tvNoticeData, "创建时间：" + StringUtils.nullToBar(itemBean.createTime));
        TextView tvState = ((TextView) holder.getView(R.id.tvState));
        // Visibility is reset first because view holders are reused; otherwise a row hidden for an
        // unknown status would keep its badge hidden when it is rebound to a known one.
        tvState.setVisibility(View.VISIBLE);
        // CG, SHZ, SHTG and SHTH each get their own background and their enum name as text.
        if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.CG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
            tvState.setText(RoutineEnum.CG.getName());
        } else if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
            tvState.setText(RoutineEnum.SHZ.getName());
        } else if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHTG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            tvState.setText(RoutineEnum.SHTG.getName());
        } else if (StringUtils.equalsStr(itemBean.workStatusCode, RoutineEnum.SHTH.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_red_29);
            tvState.setText(RoutineEnum.SHTH.getName());
        } else {
            // Any other code, including the empty string, hides the badge entirely.
            tvState.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_notice_item;
    }
}
