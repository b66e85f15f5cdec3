/*
 * Binds each routine-work report to one list row: its report date range, a colored status badge,
 * the applicant and the apply time.
 */
package com.solvitec.hs.hgc.app.routinework.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routinework.RoutineWorkEnum;

import java.util.List;

public class RoutineWorkListAdapter extends BaseRVAdapter<RoutineWorkListEntity.ListBean> {
    public RoutineWorkListAdapter(Context context, List<RoutineWorkListEntity.ListBean> objects) {
        super(context, objects);
    }

    @Override
    protected void bindData(BaseViewHolder holder, RoutineWorkListEntity.ListBean data, int position) {
        // Both ends of the report period are formatted by DateUtils.getTime and joined into one
        // range line.
        holder.setText(R.id.tvReportDate, DateUtils.getTime(data.reportStrDt) + " 至 " + DateUtils.getTime(data.reportEndDt));
        TextView stateTV = (TextView) holder.getView(R.id.tvState);
        stateTV.setText(data.routineWorkStatusDesc);
        // Visibility is reset to visible on every bind, because a recycled row may have been
        // hidden by the last branch for an earlier item.
        stateTV.setVisibility(View.VISIBLE);
        // Three status codes get their own badge color; any other code hides the badge.
        if (StringUtils.equalsStr(data.routineWorkStatus, RoutineWorkEnum.SHZ.getCode())) {
            stateTV.setBackgroundResource(R.drawable.shape_change_blue_29);
        } else if (StringUtils.equalsStr(data.routineWorkStatus, RoutineWorkEnum.SHTH.getCode())) {
            stateTV.setBackgroundResource(R.drawable.shape_change_red_29);
        } else if (StringUtils.equalsStr(data.routineWorkStatus, RoutineWorkEnum.SHTG.getCode())) {
            stateTV.setBackgroundResource(R.drawable.shape_change_green_29);
        } else {
            stateTV.setVisibility(View.GONE);
        }
        // nullToBar is applied to each part, and the line takes the form name(description).
        holder.setText(R.id.tvApplyUser, StringUtils.nullToBar(data.applyUserName) + "(" + StringUtils.nullToBar(data.applyUserDesc) + ")");
        holder.setText(R.id.tvApplyTime, DateUtils.getDetailTime(data.applyTime));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_routine_work_list;
    }
}
