/*
 * Binds each completion record to a row of the item layout. Names and most times are copied as
 * given, and the status time is formatted through DateUtils. The status code picks one badge
 * image: the branches compare completeStatus against WorkCompleteState codes in a fixed order and
 * stop at the first match, and a code with no match hides the badge.
 */
package com.solvitec.hs.hgc.app.workcomplete.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteState;

import java.util.List;

public class WorkCompleteAdapter extends BaseRVAdapter<WorkCompleteInfo> {
    public WorkCompleteAdapter(Context mContext, List<WorkCompleteInfo> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_work_complete_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, WorkCompleteInfo completeInfo, int position) {
        // applyStatusTime is a numeric timestamp that needs formatting, while the other time
        // fields are already strings and are shown as they are.
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(completeInfo.applyStatusTime));
        holder.setText(R.id.tv_contract_name, completeInfo.contractName);
        holder.setText(R.id.tv_project, completeInfo.projectName);
        holder.setText(R.id.tv_plan_time, completeInfo.contractPlanTime);
        holder.setText(R.id.tv_real_time, completeInfo.contractAcutalTime);
        holder.setText(R.id.tv_sq_time, completeInfo.applyCheckTime);
        ImageView iv_state = holder.getView(R.id.iv_state);
        // Rows are reused, so visibility is reset on every bind. Without this, a row that hid its
        // badge for an unknown status would stay hidden when reused for a known one.
        iv_state.setVisibility(View.VISIBLE);
        // Each matching branch replaces the background, so a reused row never keeps the badge of
        // its previous item.
        if (completeInfo.completeStatus == WorkCompleteState.NODE_NOT_START.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dcl);
        } else if (completeInfo.completeStatus == WorkCompleteState.WAIT_AUDIT.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dsh);
        } else if (completeInfo.completeStatus == WorkCompleteState.NODE_BACK.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_yth);
        } else if (completeInfo.completeStatus == WorkCompleteState.PASSED.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_ywc);
        } else if (completeInfo.completeStatus == WorkCompleteState.QIAN_FA.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_yqf);
        } else if (completeInfo.completeStatus == WorkCompleteState.NODE_INNER_NO_START.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbwsh);
        } else if (completeInfo.completeStatus == WorkCompleteState.NODE_INNER_CHECK.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbshz);
        } else if (completeInfo.completeStatus == WorkCompleteState.NODE_INNER_BACK.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbyth);
        } else if (completeInfo.completeStatus == WorkCompleteState.NODE_INNER_FINISH.getCode()) {
            iv_state.setBackgroundResource(R.mipmap.plan_dcnbshwc);
        } else if(completeInfo.completeStatus==WorkCompleteState.CAO_GAO.getCode()){
            iv_state.setBackgroundResource(R.mipmap.plan_caogao);
        }else {
            iv_state.setVisibility(View.GONE);
        }
    }
}
