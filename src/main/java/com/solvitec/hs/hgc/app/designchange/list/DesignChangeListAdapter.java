/*
 * Binds design-change list rows, switching between the completion form and the budget form through
 * a flag that refreshType sets. Each row shows the time, project and contract, then a name, code
 * and status for the current form. The status icon comes from the first branch whose code matches
 * a constant in either status enum, and rows with an unmatched code hide the icon.
 */
package com.solvitec.hs.hgc.app.designchange.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.designchange.common.DesignChangeCloseStatus;
import com.solvitec.hs.hgc.app.designchange.common.DesignChangeWrokFinshStatus;

import java.util.List;

/**
 * 设计变更的适配器
 */
class DesignChangeListAdapter extends BaseRVAdapter<DesignChangeInfo> {

    /**
     * Defaults to the completion form, like the screen. refreshType only stores the flag, so rows
     * already shown keep their fields until they are bound again; the screen does that by
     * reloading after each tab change.
     */
    private boolean isWorkFinsh = true;

    public DesignChangeListAdapter(Context context, List<DesignChangeInfo> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, DesignChangeInfo entity, int position) {

        holder.setText(R.id.tv_time, DateUtils.getDetailTime(entity.syncTime));
        holder.setText(R.id.tv_subject_name, StringUtils.nullToBar(entity.projectName));
        holder.setText(R.id.tv_contract_name, StringUtils.nullToBar(entity.contractName));

        // This starting value is overwritten in both branches below.
        int stateCode = entity.dcCompleteStatusCode;

        if (isWorkFinsh) {
            stateCode = entity.dcCompleteStatusCode;
            holder.setText(R.id.tv_bg_name, StringUtils.nullToBar(entity.dcCompleteName));
            holder.setText(R.id.tv_number_name, "设计变更单申请编号:");
            holder.setText(R.id.tv_number, StringUtils.nullToBar(entity.dcCompleteCode));
        } else {
            // In budget mode the status comes from changeBudgetStatusCode and the name from
            // dcBudgetName, but the number still shows dcCompleteCode under the same label.
            stateCode = entity.changeBudgetStatusCode;
            holder.setText(R.id.tv_number_name, "设计变更单申请编号:");
            holder.setText(R.id.tv_bg_name, StringUtils.nullToBar(entity.dcBudgetName));
            holder.setText(R.id.tv_number, StringUtils.nullToBar(entity.dcCompleteCode));
        }

        ImageView state = holder.getView(R.id.iv_state);
        // Visibility is reset on every bind because holders are reused, and an earlier bind may
        // have hidden the icon.
        state.setVisibility(View.VISIBLE);

        // Each branch accepts a code from either enum, so one code maps to the same icon in both
        // modes. The branches are checked in order, so when a code matches constants in two
        // branches, the earlier branch wins.
        if ((stateCode == DesignChangeWrokFinshStatus.NODE_NOT_START.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_NOT_START.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_dcl);
        } else if ((stateCode == DesignChangeWrokFinshStatus.TODO_AUDIT.getCode()) || (stateCode == DesignChangeCloseStatus.TODO_AUDIT.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_dsh);
        } else if ((stateCode == DesignChangeWrokFinshStatus.NODE_BACK.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_BACK.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_yth);
        } else if ((stateCode == DesignChangeWrokFinshStatus.NODE_FINISH.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_FINISH.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_ywc);
        } else if ((stateCode == DesignChangeWrokFinshStatus.YQF.getCode()) || (stateCode == DesignChangeCloseStatus.YQF.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_yqf);
        } else if ((stateCode == DesignChangeWrokFinshStatus.NODE_INNER_NO_START.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_INNER_NO_START.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_dcnbwsh);
        } else if ((stateCode == DesignChangeWrokFinshStatus.NODE_INNER_CHECK.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_INNER_CHECK.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_dcnbshz);
        } else if ((stateCode == DesignChangeWrokFinshStatus.NODE_INNER_BACK.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_INNER_BACK.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_dcnbyth);
        } else if ((stateCode == DesignChangeWrokFinshStatus.NODE_INNER_FINISH.getCode()) || (stateCode == DesignChangeCloseStatus.NODE_INNER_FINISH.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_dcnbshwc);
        } else if ((stateCode == DesignChangeWrokFinshStatus.CAO_GAO.getCode()) || (stateCode == DesignChangeCloseStatus.CAO_GAO.getCode())) {
            state.setBackgroundResource(R.mipmap.plan_caogao);
        } else {
            // A code matching no constant in either enum leaves the row without a status icon.
            state.setVisibility(View.GONE);
        }

    }

    public void refreshType(boolean isWorkFinsh) {
        this.isWorkFinsh = isWorkFinsh;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_scene_etc_item;
    }
}
