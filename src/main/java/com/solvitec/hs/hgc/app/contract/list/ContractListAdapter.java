/*
 * Renders each ContractInfo as a row of layout_contract_item. A row shows the name, code, company,
 * planned and actual date ranges, the node names joined into one string, and the two schedule
 * figures in parentheses. The contractStatus code chooses a status icon. Only a finished contract
 * shows the actual-date row, and an unrecognised code hides the icon.
 */
package com.solvitec.hs.hgc.app.contract.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.common.ContractInfo;
import com.solvitec.hs.hgc.app.contract.common.ContractStateEnum;

import java.util.List;

/**
 * 合同列表适配器
 */
public class ContractListAdapter extends BaseRVAdapter<ContractInfo> {


    public ContractListAdapter(Context context, List<ContractInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ContractInfo data, int position) {
        holder.setText(R.id.tv_name, data.contractName);
        holder.setText(R.id.tv_no, data.contractCode);
        holder.setText(R.id.tv_company, data.ctBUnit);
        // Both ranges are shown as "start 至 end", formatted from long timestamps by
        // DateUtils.getTime.
        holder.setText(R.id.tv_time, DateUtils.getTime(data.contractPlanBegin) + " 至 " + DateUtils.getTime(data.contractPlanEnd));
        holder.setText(R.id.tv_finsh_time, DateUtils.getTime(data.contractActualBegin) + " 至 " + DateUtils.getTime(data.contractActualEnd));
        String ctNodeNameList = ListUtils.listToString(data.ctNodeNameList);
        holder.setText(R.id.tv_point, ctNodeNameList);
        // Schedule values print as they are: schedulePlan 40 shows as "(40)" with no unit added.
        holder.setText(R.id.tv_schedule, "(" + data.schedulePlan + ")");
        holder.setText(R.id.tv_real_schedule, "(" + data.scheduleDay + ")");

        ImageView ivState = (ImageView) holder.getView(R.id.iv_state);
        LinearLayout llRealTime = (LinearLayout) holder.getView(R.id.ll_real_time);
        // Visibility is reset before the branches, so a row bound earlier to a finished contract
        // or an unknown status does not keep the old state.
        llRealTime.setVisibility(View.GONE);
        ivState.setVisibility(View.VISIBLE);
        if (data.contractStatus == ContractStateEnum.NOT_START.getCode()) {
            //未开始
            ivState.setBackgroundResource(R.mipmap.plan_wkg);
        } else if (data.contractStatus == ContractStateEnum.PROGRESS.getCode()) {
            //进行中
            ivState.setBackgroundResource(R.mipmap.plan_jxz);
        } else if (data.contractStatus == ContractStateEnum.FINISH.getCode()) {
            //已完成
            llRealTime.setVisibility(View.VISIBLE);
            ivState.setBackgroundResource(R.mipmap.plan_ywg);
        } else {
            ivState.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contract_item;
    }
}
