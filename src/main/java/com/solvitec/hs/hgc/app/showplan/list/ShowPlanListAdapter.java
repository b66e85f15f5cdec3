/*
 * Binds each sample point to a row showing its title, type, owner and planned end time, and sets
 * two badges. The overdue badge uses one day count before the point starts and another once it has
 * started. A status label is coloured for the three review states and hidden for every other
 * state. The rejection badge appears only when the rejection count is positive.
 */
package com.solvitec.hs.hgc.app.showplan.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.showplan.ShowPlanEnum;

import java.util.List;

/**
 * description : 样板管理
 */
public class ShowPlanListAdapter extends BaseRVAdapter<ShowModelListEntity.ListBean>{

    public ShowPlanListAdapter(Context context, List<ShowModelListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_show_plan_point_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ShowModelListEntity.ListBean bean, int position) {

        holder.setText(R.id.tv_title, bean.modelName);
        holder.setText(R.id.tv_type, bean.modelTypeName);
        holder.setText(R.id.tv_people, bean.mainUser);
        holder.setText(R.id.tv_time, DateUtils.getTime(bean.modelPlanEndTime));

        CountView countView = (CountView) holder.getView(R.id.count_chao);//计划超时天数
        // Hidden by default because views are recycled; each branch below shows it again only for
        // a positive day count.
        countView.setVisibility(View.GONE);

        TextView tvState = (TextView) holder.getView(R.id.tv_show_state); //流程状态
        // A point that has not started has no status label; its overdue days are measured from the
        // planned end time alone.
        if (bean.modelStatusCode == ShowPlanEnum.NOT_START.getCode()) { //未开始
            tvState.setVisibility(View.GONE);
            long timeOutDay = DateUtils.getTimeOutDay(bean.modelPlanEndTime); // 开始计划超时天数
            if (timeOutDay > 0) {
                countView.setVisibility(View.VISIBLE);
                countView.setCountText(timeOutDay + "");
            }
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(StringUtils.nullToBar(bean.modelStatusName));
            // Once started, overdue days compare the planned end time with the actual end time.
            long timeOutDay = DateUtils.getTimeOutDay(bean.modelPlanEndTime, bean.modelActualEndTime); // 提交超时天数
            if (timeOutDay > 0) {
                countView.setVisibility(View.VISIBLE);
                countView.setCountText(timeOutDay + "");
            }
            // Each of the three review states gets its own background with white text.
            if (bean.modelStatusCode == ShowPlanEnum.WAIT_AUDIT.getCode()) { //待审核
                tvState.setBackgroundResource(R.drawable.shape_blue);
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (bean.modelStatusCode == ShowPlanEnum.NODE_BACK.getCode()) { //驳回
                tvState.setBackgroundResource(R.drawable.shape_red);
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (bean.modelStatusCode == ShowPlanEnum.PASSED.getCode()) { //审核通过
                tvState.setBackgroundResource(R.drawable.shape_green);
                tvState.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvState.setVisibility(View.GONE);
            }
        }

        CountView pushView = (CountView) holder.getView(R.id.count_tui);
        // Both branches set visibility so a recycled row never keeps the previous point's badge.
        if (bean.modelBackNum > 0) { //有驳回次数才显示
            pushView.setVisibility(View.VISIBLE);
            pushView.setCountText(bean.modelBackNum+"");
        } else {
            pushView.setVisibility(View.GONE);
        }
    }
}
