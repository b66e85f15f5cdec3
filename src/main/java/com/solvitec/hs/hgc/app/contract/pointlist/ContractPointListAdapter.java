/*
 * Binds one contract node per row of layout_contract_point_item. bindData fills in the name,
 * content, planned and actual date ranges, and the responsible names. It then shows or hides the
 * overdue, precondition and return labels by their counts and hands the row's line view and bean
 * to CTPointStepView. Finally, midNodeFlag switches between showing the step view and the ivFzq
 * image.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.pointlist.horizontalstepview.CTPointStepView;

import java.util.List;

public class ContractPointListAdapter extends BaseRVAdapter<ContractPointEntity.ListBean> {



    public ContractPointListAdapter(Context context, List<ContractPointEntity.ListBean> homeList) {
        super(context, homeList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ContractPointEntity.ListBean bean, int position) {

        holder.setText(R.id.tv_name,bean.contractNodeName);
        holder.setText(R.id.tv_node_content,bean.contractNodeContent);

        // Each range is two timestamps formatted by DateUtils.getTime and joined by " 至 ".
        holder.setText(R.id.tv_plan_time,DateUtils.getTime(bean.contractNodePlanBegin)+" 至 "+DateUtils.getTime(bean.contractNodePlanEnd));
        holder.setText(R.id.tv_real_time,DateUtils.getTime(bean.contractNodeActualBegin)+" 至 "+DateUtils.getTime(bean.contractNodeActualEnd));

        // ListUtils.listToString joins the responsible names into one string.
        holder.setText(R.id.tv_zezhe, ListUtils.listToString(bean.mainChargePeoName));

        TextView tvOutDay = (TextView)holder.getView(R.id.tv_out_day);

        LinearLayout llOut = (LinearLayout) holder.getView(R.id.ll_out);
        // For example, overdueDay 3 shows 已逾期3天, while 0 or a negative value hides the row.
        if(bean.overdueDay>0){
            llOut.setVisibility(View.VISIBLE);
            tvOutDay.setText("已逾期"+bean.overdueDay+"天");
        }else{
            llOut.setVisibility(View.GONE);
        }
        TextView tvQz = (TextView) holder.getView(R.id.tv_qz);
        // Only zero hides the label, so any other value, negatives included, is shown. For
        // example, 2 gives 2个前置条件.
        if(bean.ctNdPreNum==0){
            tvQz.setVisibility(View.GONE);
        }else{
            tvQz.setVisibility(View.VISIBLE);
            tvQz.setText(bean.ctNdPreNum+"个前置条件");
        }

        TextView tvBackCount = (TextView) holder.getView(R.id.tv_back_count);

        // Returns follow the same rule: 0 hides the label, and 1 shows 退回1次.
        if(bean.returnNum==0){
            tvBackCount.setVisibility(View.GONE);
        }else{
            tvBackCount.setVisibility(View.VISIBLE);
            tvBackCount.setText("退回"+bean.returnNum+"次");
        }


        CTPointStepView stepView = (CTPointStepView) holder.getView(R.id.stepView);

        // This runs before visibility is decided below, so the step view is filled even for rows
        // where it ends up hidden.
        stepView.setList((TextView)holder.getView(R.id.tv_line),bean);

        if(bean.valueDeclareFlag){//显示已申报
            holder.getView(R.id.ivYsb).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ivYsb).setVisibility(View.GONE);
        }

        // Without the middle nodes, the step view and the responsible row are hidden, ivFzq is
        // shown, and the line gets the shape_feise background.
        if(bean.midNodeFlag){//是否显示中间的节点
            holder.getView(R.id.ivFzq).setVisibility(View.GONE);
            stepView.setVisibility(View.VISIBLE);
            holder.getView(R.id.llZzr).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ivFzq).setVisibility(View.VISIBLE);
            stepView.setVisibility(View.GONE);
            holder.getView(R.id.llZzr).setVisibility(View.GONE);
            holder.getView(R.id.tv_line).setBackgroundResource(R.drawable.shape_feise);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contract_point_item;
    }

}
