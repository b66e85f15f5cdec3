/*
 * Turns each meeting row into a list item that shows its name and file path. A coloured status
 * badge is added only for the two review codes SHZ and SHTG.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;

import java.util.List;

public class MeetingAdapter extends BaseRVAdapter<MeetingEntity.ListBean> {
    /**
     * The activity passes null here, and rows are supplied later through the list view.
     */
    public MeetingAdapter(Context context, List<MeetingEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_system;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MeetingEntity.ListBean data, int position) {
        holder.setText(R.id.tvName, data.fileName);
        holder.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(data.filePath));
        TextView tvState = (TextView) holder.getView(R.id.tvState);
        // Visibility is reset on every bind, because a recycled holder may still be hidden from an
        // earlier row. A code that matches neither SHZ nor SHTG, including null, hides the badge
        // again below.
        tvState.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(data.checkStatusCode, RoutineEnum.SHZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
            tvState.setText(RoutineEnum.SHZ.getName());
        } else if (StringUtils.equalsStr(data.checkStatusCode, RoutineEnum.SHTG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            tvState.setText(RoutineEnum.SHTG.getName());
        } else {
            tvState.setVisibility(View.GONE);
        }
    }
}
